/*
 * Draws a node's content and then, while isDragging is set, a 3 dp white outline with 16 dp
 * rounded corners over it, as a function object usable as a content draw block. The flag is fixed
 * at construction, so a changed dragging state needs a new instance.
 */
package com.garmetix.ui.business.panel.gallery

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class DragOutlineDrawer(private val isDragging: Boolean): (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        // The content is drawn first so that the outline lies on top of it.
        scope.drawContent()
        if (isDragging) {
            val w = with(scope) { 3.dp.toPx() }
            val r = with(scope) { 16.dp.toPx() }
            // Inset by half the stroke width so the outline stays inside the bounds
            scope.drawRoundRect(
                color = Color.White,
                topLeft = Offset(w / 2, w / 2),
                size = Size(scope.size.width - w, scope.size.height - w),
                cornerRadius = CornerRadius(r),
                style = Stroke(width = w),
            )
        }
    }

}
