/*
 * Graphics layer block that scales content evenly by the given factor and turns off clipping, so
 * scaled content may draw past its bounds.
 */
package com.garmetix.ui.business.panel.gallery

import androidx.compose.ui.graphics.GraphicsLayerScope

class PhotoScaleGraphicsLayer(private val scale: Float): (GraphicsLayerScope) -> Unit {

    override fun invoke(layer: GraphicsLayerScope) {
        layer.clip = false
        layer.scaleX = scale
        layer.scaleY = scale
    }
}
