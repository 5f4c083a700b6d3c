package com.garmetix.ui.business.panel.reserve

/**
 * Removal animation length in milliseconds; 260 is roughly a quarter second.
 */
private const val ITEM_REMOVE_ANIM_DURATION_MS = 260L
