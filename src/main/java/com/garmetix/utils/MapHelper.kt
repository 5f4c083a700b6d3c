/*
 * Loads neighborhood GeoJSON over HTTP once per process and derives one-feature or all-but-one
 * feature collections from it. rememberGeoJson exposes a shared module-level cache to Compose and
 * fetches on the IO dispatcher only while that cache is empty. The two filter functions take the
 * loaded text as input.
 */
package com.garmetix.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

private val GEO_URL =
    serverUrl("https://api.geo-data.example/v1/neighborhoods/GetNeighborhoodsGeoJson")

/**
 * Shared by every caller of rememberGeoJson. It stays null after a failed load, so a later
 * composition tries again.
 */
private var cachedGeoJson: String? = null

@Composable
fun rememberGeoJson(): String? {
    // Starting from the cache means a composition after a successful load gets the text at once.
    return produceState(
        initialValue = cachedGeoJson,
        key1         = GEO_URL
    ) {
        if (cachedGeoJson == null) {
            cachedGeoJson = withContext(Dispatchers.IO) {
                loadGeoJsonFromUrl()
            }
        }
        value = cachedGeoJson
    }.value
}

private fun loadGeoJsonFromUrl(): String? {
    return try {
        // Non-2xx responses and any thrown exception both yield null.
        OkHttpClient()
            .newCall(
                Request.Builder()
                    .url(GEO_URL)
                    .build()
            )
            .execute()
            .use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
    } catch (_: Exception) {
        null
    }
}

fun filterGeoJsonById(fullGeoJson: String, neighborhoodId: Int): String? {
    return try {
        val features = org.json.JSONObject(fullGeoJson).getJSONArray("features")
        for (i in 0 until features.length()) {
            val feature = features.getJSONObject(i)
            // getJSONObject and getInt throw when a feature lacks properties or id, so the whole
            // call returns null instead of skipping that feature.
            if (feature.getJSONObject("properties").getInt("id") == neighborhoodId) {
                return org.json.JSONObject().apply {
                    put("type", "FeatureCollection")
                    put("features", org.json.JSONArray().apply { put(feature) })
                }.toString()
            }
        }
        null
    } catch (_: Exception) {
        null
    }
}

fun excludeGeoJsonById(fullGeoJson: String, neighborhoodId: Int): String {
    return try {
        val features = org.json.JSONObject(fullGeoJson).getJSONArray("features")
        val filtered = org.json.JSONArray()
        for (i in 0 until features.length()) {
            val feature = features.getJSONObject(i)
            val props = feature.optJSONObject("properties")
            // Features without properties or id are kept, unless neighborhoodId is -1, because
            // optInt falls back to -1.
            if (props == null || props.optInt("id", -1) != neighborhoodId) {
                filtered.put(feature)
            }
        }
        org.json.JSONObject().apply {
            put("type", "FeatureCollection")
            put("features", filtered)
        }.toString()
    } catch (_: Exception) {
        // Unparseable input is returned unchanged, so this never yields null.
        fullGeoJson
    }
}
