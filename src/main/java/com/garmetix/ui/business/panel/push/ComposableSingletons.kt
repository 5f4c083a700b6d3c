/*
 * Holds fixed composable lambdas for the push panel: full-width loading indicators and an
 * empty-state message for lazy list slots, close and delete icons, placeholder texts for two input
 * fields, and a SendDialog rendered with fixed state. Each lambda is created once in a private
 * field and handed out through a matching public getter, so every caller gets the same instance
 * instead of a new lambda per recomposition.
 */
package com.garmetix.ui.business.panel.push

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garmetix.R
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.SimpleLoading

// Stateless composable lambdas shared by the push panel screens.
object `ComposableSingletons$BusPanelPushEntryKt` {
    /**
     * This and the loader further down draw the same thing but are separate instances, so editing
     * one leaves the other unchanged.
     */
    private val lambda_563882375: @Composable LazyItemScope.() -> Unit = {
        SimpleLoading(Modifier.fillMaxWidth())
    }


    val `lambda$_563882375$app`
        get() = lambda_563882375
    private val lambda_810350463: @Composable LazyItemScope.() -> Unit = {
        Empty(
            text = "هنوز نوتیفیکیشن ارسال نکرده\u200cاید"
        )
    }


    val `lambda$_810350463$app`
        get() = lambda_810350463
    private val lambda_269997894: @Composable LazyItemScope.() -> Unit = {
        SimpleLoading(Modifier.fillMaxWidth())
    }


    val `lambda$_269997894$app`
        get() = lambda_269997894
    /**
     * The tint comes from the current MaterialTheme's onSurface, so the icon follows light and
     * dark schemes; the next close icon keeps Icon's default tint instead.
     */
    private val lambda1221736359: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }


    val `lambda$1221736359$app`
        get() = lambda1221736359
    private val lambda_1515646864: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = null
        )
    }


    val `lambda$_1515646864$app`
        get() = lambda_1515646864
    private val lambda_564487709: @Composable () -> Unit = {
        Text(
            text = "مثلا تخفیف ویژه!",
            modifier = Modifier.fillMaxWidth()
        )
    }


    val `lambda$_564487709$app`
        get() = lambda_564487709
    private val lambda_2042997556: @Composable () -> Unit = {
        Text(
            text = "متن پیام خود را بنویسید ...",
            modifier = Modifier.fillMaxWidth()
        )
    }


    val `lambda$_2042997556$app`
        get() = lambda_2042997556
    /**
     * The white tint is fixed whatever the theme, so this icon is only visible on a dark or
     * colored background.
     */
    private val lambda_2121612492: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.delete),
            contentDescription = null,
            tint = Color.White
        )
    }


    val `lambda$_2121612492$app`
        get() = lambda_2121612492
    /**
     * The state has no cover and every callback ignores its input, so the dialog draws but no
     * interaction changes anything.
     */
    private val lambda_868075939: @Composable () -> Unit = {
        val state = UiState(pushReg = PushRegUi(cover = null))
        SendDialog(
            state = state,
            onDismiss = {},
            onConfirm = {},
            onTextChanged = {},
            onTitleChanged = {},
            onImageChanged = {},
            onImagePick = {}
        )
    }


    val `lambda$_868075939$app`
        get() = lambda_868075939
}
