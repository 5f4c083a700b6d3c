package com.garmetix.ui.business.panel.stats

/**
 * Qué extremo del rango se está editando en el selector de fecha.
 */
enum class DatePickerTarget { FROM, TO }
