// Stand-in of MapLibre (the renderer's native code can't load on the JVM): only the members the app calls.
package org.maplibre.android.style.layers

import org.maplibre.android.style.expressions.Expression

abstract class Layer(val id: String, internal val sourceId: String) {
    private val properties = HashMap<String, Any?>()

    /**
     * Values are only stored under their names and nothing reads them, whereas MapLibre applies
     * them to the drawn layer.
     */
    fun setProperties(vararg values: PropertyValue<*>) {
        values.forEach { properties[it.name] = it.value }
    }
}

class FillLayer(id: String, sourceId: String) : Layer(id, sourceId)
class LineLayer(id: String, sourceId: String) : Layer(id, sourceId)
class SymbolLayer(id: String, sourceId: String) : Layer(id, sourceId)

class PropertyValue<T>(val name: String, val value: T)

object Property {
    const val TEXT_ANCHOR_CENTER = "center"
}

object PropertyFactory {
    @JvmStatic fun visibility(value: String) = PropertyValue("visibility", value)
    @JvmStatic fun fillColor(color: Int) = PropertyValue("fill-color", color)
    @JvmStatic fun fillOpacity(value: Float) = PropertyValue("fill-opacity", value)
    @JvmStatic fun lineColor(color: Int) = PropertyValue("line-color", color)
    @JvmStatic fun lineWidth(value: Float) = PropertyValue("line-width", value)
    @JvmStatic fun lineOpacity(value: Float) = PropertyValue("line-opacity", value)
    @JvmStatic fun textField(expression: Expression) = PropertyValue("text-field", expression)
    @JvmStatic fun textSize(expression: Expression) = PropertyValue("text-size", expression)
    @JvmStatic fun textColor(color: Int) = PropertyValue("text-color", color)
    @JvmStatic fun textOpacity(value: Float) = PropertyValue("text-opacity", value)
    @JvmStatic fun textAnchor(value: String) = PropertyValue("text-anchor", value)
    @JvmStatic fun textAllowOverlap(value: Boolean) = PropertyValue("text-allow-overlap", value)
    @JvmStatic fun textFont(value: Array<String>) = PropertyValue("text-font", value)
}
