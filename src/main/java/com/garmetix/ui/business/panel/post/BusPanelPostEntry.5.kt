package com.garmetix.ui.business.panel.post

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetix.R

// Floating add menu with post, discount and event entries. While the business is
// inactive the button shows a notice instead of opening the menu.
@Composable
private fun AddNew(
    innerPadding: PaddingValues = PaddingValues(),
    onNewPost: () -> Unit,
    onNewDiscount: () -> Unit,
    onNewEvent: () -> Unit,
    isActive: Boolean
) {


    // State for managing the FAB menu
    var fabExpanded by rememberSaveable { mutableStateOf(false) }
    // The notice flag is toggled from two places, the FAB while inactive and the notice itself,
    // and, like the menu flag, survives configuration changes.
    var showTooltip by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        //--------------------------------------------------------------------------------
        // 1)  Scrim overlay (close on tap) – appears only while menu is open
        //--------------------------------------------------------------------------------
        if (fabExpanded) {
            // The scrim is declared before the menu box, so it is drawn beneath the items and the
            // FAB; taps on those reach them, and any other tap closes the menu. It has no
            // background, so it catches taps without dimming the screen.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // The Unit key keeps one gesture handler for the scrim's lifetime; it
                        // writes the state directly, so no restart is needed.
                        detectTapGestures { fabExpanded = false }
                    }
            )
        }

        //--------------------------------------------------------------------------------
        // 2)  Menu items + FAB column pinned bottom‑end
        //--------------------------------------------------------------------------------
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = innerPadding.calculateBottomPadding())
                .padding(16.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            // Children stack top to bottom, so the items come first and the FAB row last keeps the
            // FAB at the bottom, 10.dp apart.
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Render FAB menu items first when expanded (appear above the FAB)
                FabMenuItem(
                    isExpanded = fabExpanded,
                    index = 2,
                    label = "پست جدید",
                    icon = R.drawable.posts,
                    onClick = {
                        onNewPost()
                        fabExpanded = false
                    }
                )
                // Indices run 2, 1, 0 from the top item down to the one nearest the FAB.
                FabMenuItem(
                    isExpanded = fabExpanded,
                    index = 1,
                    label = "تخفیف جدید",
                    icon = R.drawable.discount,
                    onClick = {
                        onNewDiscount()
                        fabExpanded = false
                    }
                )
                // Each item runs its callback first and then collapses the menu.
                FabMenuItem(
                    isExpanded = fabExpanded,
                    index = 0,
                    label = "رویداد جدید",
                    icon = R.drawable.event,
                    onClick = {
                        onNewEvent()
                        fabExpanded = false
                    }
                )

                // Animated rotation value for the + icon
                val rotation by animateFloatAsState(
                    targetValue = if (fabExpanded) 45f else 0f,
                    animationSpec = tween(
                        durationMillis = 180,
                        easing = FastOutSlowInEasing
                    ),
                    label = "rot"
                )

            // The notice sits left of the FAB inside the End-aligned column, so showing it widens
            // only this row and the FAB keeps its right edge.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Notice banner – error container background with error-colored text and compact padding
                if (showTooltip) {
                    // The notice is only composed while the flag is true, so tapping it always
                    // hides it.
                    Text(
                        text = "کسب‌وکار شما هنوز فعال نیست",
                        modifier = Modifier
                            .clickable { showTooltip = !showTooltip }
                            .background(
                                color = MaterialTheme.colorScheme.errorContainer,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(8.dp))
                }

                // Stacking lets the info badge overlap the FAB's top-end corner.
                Box(contentAlignment = Alignment.TopStart) {
                    // While inactive the menu never opens; the FAB only toggles the notice, so a
                    // second tap hides it again.
                    FloatingActionButton(
                        onClick = {
                            if (isActive)
                                fabExpanded = !fabExpanded
                            else
                                showTooltip = !showTooltip
                        },
                        shape = CircleShape,
                        containerColor = when (isActive) {
                            true -> MaterialTheme.colorScheme.primary
                            false -> MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                    ) {
                        // Main FAB icon rotates by 45° while the menu is open
                        Icon(
                            painter = painterResource(R.drawable.add),
                            contentDescription = null,
                            modifier = Modifier.graphicsLayer { rotationZ = rotation }
                        )
                    }

                    // The badge appears only while inactive, signalling that a tap shows the
                    // notice instead of the menu.
                    if (!isActive) {
                        Icon(
                            painter = painterResource(R.drawable.info),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopEnd)
                                .size(20.dp)
                                .background(
                                    color = Color.White,
                                    shape = CircleShape
                                )
                                .padding(2.dp),
                            tint = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }

        }
    }
    }}
