package com.garmetix.ui.business.panel.stats

/**
 * Rangos rápidos del selector.
 */
enum class RangePreset { TODAY, YESTERDAY, LAST_7, LAST_28, CUSTOM }
