package com.garmetix.utils

import com.garmetix.ui.navigation.APP_SCHEME

/**
 * The link shared for a business is the app's own bus_detail deep link, so opening it lands on
 * the same detail page.
 */
fun businessShareUrl(id: Int): String = "${APP_SCHEME}bus_detail?id=$id"
