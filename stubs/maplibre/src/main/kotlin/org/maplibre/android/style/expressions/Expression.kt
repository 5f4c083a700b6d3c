// Stand-in of MapLibre (the renderer's native code can't load on the JVM): only the members the app calls.
package org.maplibre.android.style.expressions

class Expression private constructor(private val operator: String, private val argument: Any) {
    override fun toString() = "[\"$operator\", $argument]"

    companion object {
        @JvmStatic
        fun get(key: String) = Expression("get", key)

        @JvmStatic
        fun literal(value: Any) = Expression("literal", value)
    }
}
