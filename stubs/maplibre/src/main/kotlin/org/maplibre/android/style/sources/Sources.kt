// Stand-in of MapLibre (the renderer's native code can't load on the JVM): only the members the app calls.
package org.maplibre.android.style.sources

import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection

abstract class Source(val id: String)

class GeoJsonSource(id: String) : Source(id) {
    private var collection: FeatureCollection = FeatureCollection.fromFeatures(emptyList())

    constructor(id: String, geoJson: String) : this(id) { setGeoJson(geoJson) }
    constructor(id: String, features: FeatureCollection) : this(id) { setGeoJson(features) }

    fun setGeoJson(json: String) { collection = FeatureCollection.fromJson(json) }
    fun setGeoJson(features: FeatureCollection) { collection = features }

    internal fun features(): List<Feature> = collection.features().orEmpty()
}
