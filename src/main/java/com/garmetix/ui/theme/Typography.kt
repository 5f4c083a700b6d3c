/*
 * Defines the app's Material 3 type scale on top of a two-face font family: each style set here
 * uses the Vazir faces, a size and a text direction rule, and is picked up by whatever theme
 * passes this Typography to MaterialTheme.
 */
package com.garmetix.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp

import com.garmetix.R

/**
 * Only regular and bold faces are registered, so a style asking for FontWeight.Medium has no face
 * of its own and the font matcher resolves it to one of these two.
 */
private val Vazir = FontFamily(
    Font(R.font.vazir_regular, FontWeight.Normal),
    Font(R.font.vazir_bold, FontWeight.Bold)
)

/**
 * Styles not named here, such as displayMedium or the headline set, keep Material 3's default
 * font. ContentOrRtl takes direction from the text's first strong directional character and falls
 * back to right-to-left when there is none, as with a digits-only string. TextAlign.Start then
 * aligns to that resolved direction's start edge. labelSmall alone falls back to left-to-right
 * instead.
 */
val Typography = Typography(
    displayLarge = TextStyle(
        fontFamily = Vazir,
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        textDirection = TextDirection.ContentOrRtl,
        textAlign = TextAlign.Start
    ),
    titleLarge = TextStyle(
        fontFamily = Vazir,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        textDirection = TextDirection.ContentOrRtl,
        textAlign = TextAlign.Start
    ),
    titleMedium = TextStyle(
        fontFamily = Vazir,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        textDirection = TextDirection.ContentOrRtl,
        textAlign = TextAlign.Start
    ),
    titleSmall = TextStyle(
        fontFamily = Vazir,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        textDirection = TextDirection.ContentOrRtl,
        textAlign = TextAlign.Start
    ),
    bodyLarge = TextStyle(
        fontFamily = Vazir,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        textDirection = TextDirection.ContentOrRtl,
        textAlign = TextAlign.Start
    ),
    bodyMedium = TextStyle(
        fontFamily = Vazir,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        textDirection = TextDirection.ContentOrRtl,
        textAlign = TextAlign.Start
    ),
    bodySmall = TextStyle(
        fontFamily = Vazir,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        textDirection = TextDirection.ContentOrRtl,
        textAlign = TextAlign.Start
    ),
    labelLarge = TextStyle(
        fontFamily = Vazir,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        textDirection = TextDirection.ContentOrRtl,
        textAlign = TextAlign.Start
    ),
    labelMedium = TextStyle(
        fontFamily = Vazir,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        textDirection = TextDirection.ContentOrRtl,
        textAlign = TextAlign.Start
    ),
    labelSmall = TextStyle(
        fontFamily = Vazir,
        fontWeight = FontWeight.Medium,
        fontSize = 10.sp,
        textDirection = TextDirection.ContentOrLtr,
        textAlign = TextAlign.Start
    )
)
