/*
 * Holds the app's fixed colors as Compose Color values in ARGB form; each one starts with an FF
 * alpha byte, so all are fully opaque. Theme.kt builds its light scheme from the brand and
 * light-mode groups and its dark scheme mostly from the Dark-prefixed group.
 */
package com.garmetix.ui.theme

import androidx.compose.ui.graphics.Color

// Brand Colors
val BrandPurple = Color(0xFF50325D)
val BrandPurpleLight = Color(0xFF7A5198)
val BrandOrange = Color(0xFFFF6D44)
val BrandOrangeLight = Color(0xFFFF8E61)

// Core Palette - Light Mode
val Background = Color(0xFFF5F6F7)
val TextColor = Color(0xFF0E0F12)
val TextColorLight = Color(0xFF888F99)
/**
 * Gray fills both surfaceVariant and outline in the light scheme.
 */
val Gray = Color(0xFFE6E2E9)
val Pink = Color(0xFFFF6193)
val Blue = Color(0xFF1E88E5)
val GoldRate = Color(0xFFFFB92E)
val Green = Color(0xFF007633)
val Red = Color(0xFFC30016)
val RedLight = Color(0xFFFFDEDE)
val White = Color(0xFFFFFFFF)
/**
 * Purple80 is the light scheme's tertiaryContainer, with TextColor as its content color.
 */
val Purple80 = Color(0xFFD0BCFF)

// Dark Mode Palette
val DarkBackground = Color(0xFF171717)
val DarkSurface = Color(0xFF232323)
val DarkSurfaceVariant = Color(0xFF2C1D35)
/**
 * DarkOutline fills both outline and outlineVariant in the dark scheme.
 */
val DarkOutline = Color(0xFF584D5E)
val DarkPrimary = Color(0xFFA37CC9)
val DarkPrimaryContainer = Color(0xFF6B4A8A)
val DarkOnBackground = Color(0xFFE8E0EC)
val DarkOnSurfaceVariant = Color(0xFFA89BB0)
val DarkError = Color(0xFFFF5252)
val DarkErrorContainer = Color(0xFF5C1A24)
val DarkOnErrorContainer = Color(0xFFFFB3B3)
