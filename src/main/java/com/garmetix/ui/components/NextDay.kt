package com.garmetix.ui.components

private data class NextDay(val gy: Int, val gm: Int, val gd: Int)
