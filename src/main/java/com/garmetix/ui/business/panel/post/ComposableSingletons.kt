/*
 * Holds fixed composable lambdas as vals of one object, so each is created once and the same
 * instance is passed wherever a slot needs it. Five take no receiver and draw a text or an icon.
 * Four take LazyItemScope and serve as lazy list item content: two loading indicators, a spacer
 * and an empty-state message. None of them keeps state; they only draw resources and fixed
 * strings.
 */
package com.garmetix.ui.business.panel.post

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.R
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.SimpleLoading

// Shared composable lambdas used by the business panel post entry screen.
internal object `ComposableSingletons$BusPanelPostEntryKt` {
    /**
     * Full-width text with no style set here, so it inherits the surrounding defaults.
     */
    val lambda1681732133: @Composable () -> Unit = {
        Text(
            text = "جستجو در محتواهای شما",
            modifier = Modifier
                .fillMaxWidth(),
        )
    }

    /**
     * A null contentDescription marks this close icon as decorative for accessibility;
     * lambdaNeg535278368 draws the same icon the same way.
     */
    val lambdaNeg89566057: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.close,
            ),
            contentDescription = null,
        )
    }

    val lambdaNeg1681523474: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.search,
            ),
            contentDescription = null,
        )
    }

    /**
     * The only icon here with a content description, so screen readers announce it.
     */
    val lambda480262904: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.filter,
            ),
            contentDescription = "فیلتر",
        )
    }

    val lambdaNeg535278368: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.close,
            ),
            contentDescription = null,
        )
    }

    /**
     * Full-width loading indicator with no padding; lambdaNeg1388750510 is the same but adds 40 dp
     * on every side.
     */
    val lambdaNeg431934189: @Composable LazyItemScope.() -> Unit = {
        SimpleLoading(
            modifier = Modifier
                .fillMaxWidth(),
        )
    }

    val lambdaNeg1388750510: @Composable LazyItemScope.() -> Unit = {
        SimpleLoading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(40.dp),
        )
    }

    /**
     * Adds 150 dp of blank vertical space as a list item and sets no width.
     */
    val lambda55075099: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .height(150.dp),
        )
    }

    /**
     * Padding applies only left and right, 16 dp each, so the message has no vertical inset.
     */
    val lambda1452595034: @Composable LazyItemScope.() -> Unit = {
        Empty(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                ),
            message = "هنوز محتوایی اضافه نکرده‌اید"
        )
    }

}
