// Stand-in of MapLibre (the renderer's native code can't load on the JVM): only the members the app calls.
package org.maplibre.android

import android.content.Context

class MapLibre private constructor(private val context: Context) {
    companion object {
        private var instance: MapLibre? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MapLibre =
            instance ?: MapLibre(context.applicationContext ?: context).also { instance = it }
    }
}
