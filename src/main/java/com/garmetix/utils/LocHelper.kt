package com.garmetix.utils

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import androidx.core.net.toUri
import kotlin.math.abs
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Feature

/**
 * Null or exactly 0.0 on either axis counts as invalid. NaN fails every comparison and infinities
 * fail the MAX_VALUE check, so both are rejected.
 */
fun isValidLatLon(lat: Double?, lon: Double?): Boolean =
    lat != null && lon != null &&
            lat != 0.0 && lon != 0.0 &&
            abs(lat) <= Double.MAX_VALUE &&
            abs(lon) <= Double.MAX_VALUE &&
            lat >= -90 && lat <= 90 &&
            lon >= -180 && lon <= 180


fun getFeatureAtMapCenter(
    map: MapLibreMap,
    layerId: String
): Feature? {
    // Any exception from the query gives null instead of propagating.
    return try {
        // The box reaches 6 px on each side of the view center, a 12×12 px square, so features
        // drawn slightly off center still match.
        val x = map.width / 2f
        val y = map.height / 2f

        val box = RectF(
            x - 6f,
            y - 6f,
            x + 6f,
            y + 6f
        )

        // Only the first match is returned; no match gives null.
        map.queryRenderedFeatures(
            box,
            layerId
        ).firstOrNull()
    } catch (e: Exception) {
        null
    }
}

/**
 * یک رویداد باز که بر اساس مختصات به هر نقشه‌ی نصب شده‌ای اجازه‌ی
 * نمایش موقعیت مکانی درخواست داده شده را می‌دهد.
 */
fun openLocation(context: Context, lat: Double, lng: Double, label: String = "") {
    val pm = context.packageManager
    // A blank label falls back to the "lat,lng" text. It is encoded so spaces and reserved
    // characters don't break the query.
    val labelEncoded = Uri.encode(label.ifBlank { "$lat,$lng" })

    // لیست اپ‌های نقشه‌ی نصب‌شده
    val available = mutableListOf<Intent>()

    // فقط appهایی که واقعاً نصب هستن رو اضافه کن
    fun addIntent(packageName: String, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(packageName)
        // NEW_TASK lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // An intent is kept only when that package has an activity for it, meaning the app is
        // installed.
        if (intent.resolveActivity(pm) != null) {
            available.add(intent)
        }
    }

    // Google Maps
    addIntent("com.google.android.apps.maps", "geo:$lat,$lng?q=$lat,$lng($labelEncoded)".toUri())

    // Waze
    addIntent("com.waze", "https://waze.com/ul?ll=$lat,$lng&navigate=yes".toUri())

    // Balad
    addIntent("ir.balad", "geo:$lat,$lng?q=$lat,$lng".toUri())

    // Neshan
    addIntent("org.rajman.neshan.traffic.tehran.navigator", "geo:$lat,$lng?q=$lat,$lng".toUri())

    // Snapp
    addIntent("cab.snapp.passenger", "geo:$lat,$lng?q=$lat,$lng($labelEncoded)".toUri())

    // Tap30
    addIntent("taxi.tap30.passenger", "geo:$lat,$lng?q=$lat,$lng($labelEncoded)".toUri())

    when {
        // With no map app, falls back to a web map url opened by any https handler.
        available.isEmpty() -> {
            // هیچ نقشه‌ای نصب نیست، با مرورگر باز کن
            context.startActivity(Intent(Intent.ACTION_VIEW, "https://maps.google.com/?q=$lat,$lng".toUri()).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
        available.size == 1 -> {
            // فقط یه نقشه داره، مستقیم باز کن
            context.startActivity(available.first())
        }
        else -> {
            // چند تا نقشه، انتخابگر نشون بده
            val first = available.first()
            // The chooser gets the first intent as its target and the rest through
            // EXTRA_INITIAL_INTENTS, so every installed map app is listed.
            val rest = available.drop(1).toTypedArray()
            val chooser = Intent.createChooser(first, "باز کردن با:")
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, rest)
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        }
    }
}
