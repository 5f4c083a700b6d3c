/*
 * Holds ready-made composable lambdas for a sign-up step about identity documents: a header item,
 * a notice card item, a white delete icon, and one call each to Step6 and DocumentScreen with
 * fixed DocumentUi data. Each lambda is wrapped by composableLambdaInstance under a fixed integer
 * key and stored as a val of a nested object. It is therefore built once, when that object is
 * first accessed, and the same instance is returned on every later read instead of a new lambda
 * per composition. The two LazyItemScope lambdas can be passed as item content of a lazy list,
 * while the other three take no receiver. The lambdas share no state and read only MaterialTheme
 * and resources while composing.
 */
package com.garmetix.ui.business.signup.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.R
import com.garmetix.ui.business.signup.DocumentUi

internal object ComposableSingletons {

  @Suppress("detekt.MagicNumber")
  internal object Step6Kt {

    /**
     * The first argument is the fixed key the runtime uses for this lambda's group, and false is
     * its tracked flag; the result is cast to the plain composable function type the val declares.
     */
    @Suppress("detekt.MagicNumber")
    internal val `lambda$713723201`:
            @Composable
            @Suppress("detekt.MagicNumber")
            LazyItemScope.() -> Unit =
            composableLambdaInstance(
                    713723201,
                    false,
                    @Composable
                    @Suppress("detekt.MagicNumber")
                    fun LazyItemScope.() {
                        // StepHeader gets a drawable id plus a fixed Persian title and subtitle as
                        // named arguments.
                        StepHeader(
                                icon = R.drawable.document,
                                title = "مدارک و مجوزها",
                                subtitle = "مدارک شناسایی خود را بارگذاری کنید"
                        )

                        // Leaves a 20dp gap under the header, inside the same lazy item, before
                        // whatever item follows.
                        Spacer(modifier = Modifier.height(20.dp))
                    }
            ) as (@Composable LazyItemScope.() -> Unit)

    /**
     * Lazy-list item that draws a rounded notice card with text on one side and a verified icon on
     * the other.
     */
    @Suppress("detekt.MagicNumber")
    internal val `lambda$_1917437718`:
            @Composable
            @Suppress("detekt.MagicNumber")
            LazyItemScope.() -> Unit =
            composableLambdaInstance(
                    -1917437718,
                    false,
                    @Composable
                    @Suppress("detekt.MagicNumber")
                    fun LazyItemScope.() {
                        // A 16dp gap above the card separates it from the preceding item.
                        Spacer(modifier = Modifier.height(16.dp))
                        // Modifier order matters here: the gradient background and the 2dp border
                        // are applied before padding, so both cover the full card and only the
                        // content is inset by 16dp. The gradient runs horizontally from the
                        // outline colour at 0.9 alpha to the same colour at 0.3 alpha, within the
                        // 16dp rounded shape.
                        Row(
                                modifier =
                                        Modifier
                                                .fillMaxWidth()
                                                .background(
                                                        brush =
                                                                Brush.horizontalGradient(
                                                                        listOf(
                                                                                MaterialTheme.colorScheme
                                                                                        .outline
                                                                                        .copy(alpha = 0.9f),
                                                                                MaterialTheme.colorScheme
                                                                                        .outline
                                                                                        .copy(alpha = 0.3f),
                                                                        ),
                                                                ),
                                                        shape = RoundedCornerShape(16.dp),
                                                )
                                                .border(
                                                        2.dp,
                                                        MaterialTheme.colorScheme.outline,
                                                        RoundedCornerShape(16.dp),
                                                )
                                                .padding(16.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                        ) {
                            // weight(1f) gives the column all the width left after the 12dp spacer
                            // and the icon, so long text wraps instead of pushing the icon out.
                            // Alignment.End places each text at the column's end edge, which
                            // follows the layout direction.
                            Column(
                                    modifier =
                                            Modifier
                                                    .weight(1f),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.End,
                            ) {
                                // The colour is set inside the titleMedium copy: onSurface at 0.7
                                // alpha.
                                Text(
                                        "حفظ امنیت اطلاعات شما",
                                        style =
                                                MaterialTheme.typography.titleMedium.copy(
                                                        color =
                                                                MaterialTheme.colorScheme
                                                                        .onSurface
                                                                        .copy(
                                                                                alpha =
                                                                                        0.7f,
                                                                        ),
                                                ),
                                )
                                // The color argument overrides the colour from titleSmall, giving
                                // onBackground at 0.6 alpha, lighter than the title above it.
                                Text(
                                        "تمام مدارک شما بصورت رمزنگاری شده ذخیره می‌شوند و فقط برای تایید هویت استفاده می‌شوند.",
                                        color =
                                                MaterialTheme.colorScheme.onBackground.copy(
                                                        alpha = 0.6f,
                                                ),
                                        style = MaterialTheme.typography.titleSmall,
                                )
                            }
                            // Fixed 12dp gap between the text column and the icon.
                            Spacer(modifier = Modifier.width(12.dp))
                            // A null contentDescription marks the icon as decorative, so
                            // accessibility services skip it. The 8dp top padding moves it down
                            // from the top edge of the Top-aligned row.
                            Icon(
                                    painter = painterResource(id = R.drawable.verified),
                                    contentDescription = null,
                                    modifier = Modifier.padding(top = 8.dp),
                                    tint = MaterialTheme.colorScheme.primary,
                            )
                        }
                    }
            ) as (@Composable LazyItemScope.() -> Unit)

    /**
     * Receiver-less lambda that only draws the delete drawable.
     */
    @Suppress("detekt.MagicNumber")
    internal val `lambda$_2136206173`:
            @Composable
            @Suppress("detekt.MagicNumber")
            () -> Unit =
            composableLambdaInstance(
                    -2136206173,
                    false,
                    @Composable
                    @Suppress("detekt.MagicNumber")
                    {
                        // Tinted white whatever the theme.
                        Icon(
                                painter = painterResource(id = R.drawable.delete),
                                contentDescription = null,
                                tint = Color.White,
                        )
                    }
            ) as (@Composable () -> Unit)

    /**
     * Lays out Step6 inside a Column with two fixed documents.
     */
    @Suppress("detekt.MagicNumber")
    internal val `lambda$_2062108440`:
            @Composable
            @Suppress("detekt.MagicNumber")
            () -> Unit =
            composableLambdaInstance(
                    -2062108440,
                    false,
                    @Composable
                    @Suppress("detekt.MagicNumber")
                    {
                        // The Column adds no size or padding of its own, only top and start
                        // alignment.
                        Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                        ) {
                            // Arguments are positional. The first is a modifier with 16dp padding,
                            // and the second is two DocumentUi entries identical except for
                            // isUploaded, so both the uploaded and not-uploaded states are drawn.
                            // Every lambda passed here is empty, so any callback Step6 fires
                            // changes nothing.
                            Step6(
                                    Modifier.padding(16.dp),
                                    listOf(
                                            DocumentUi(
                                                    name = "کارت ملی",
                                                    type = "آپلود کارت ملی با کیفیت",
                                                    isUploaded = true,
                                            ),
                                            DocumentUi(
                                                    name = "کارت ملی",
                                                    type = "آپلود کارت ملی با کیفیت",
                                                    isUploaded = false,
                                            ),
                                    ),
                                    {},
                                    {},
                                    {},
                                    "",
                                    null,
                                    {},
                            )
                        }
                    }
            ) as (@Composable () -> Unit)

    /**
     * Draws DocumentScreen for one already uploaded document.
     */
    @Suppress("detekt.MagicNumber")
    internal val `lambda$_2073834254`:
            @Composable
            @Suppress("detekt.MagicNumber")
            () -> Unit =
            composableLambdaInstance(
                    -2073834254,
                    false,
                    @Composable
                    @Suppress("detekt.MagicNumber")
                    {
                        DocumentScreen(
                                0,
                                documentUi =
                                        DocumentUi(
                                                name = "کارت ملی",
                                                type = "آپلود کارت ملی",
                                                isUploaded = true,
                                                fileName = "ff",
                                                mimeType = "image/*",
                                                part = null,
                                        ),
                                onFilePicked = {},
                                onDelete = {},
                        )
                    }
            ) as (@Composable () -> Unit)
  }
}
