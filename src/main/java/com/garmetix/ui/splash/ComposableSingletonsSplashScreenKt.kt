/*
 * Holds two composable lambdas that render ForceUpdateDialog and MaintenanceDialog with fixed
 * Persian text and callbacks that do nothing.
 */
package com.garmetix.ui.splash

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSplashScreenKt {

    val `lambda$520937182`: @Composable () -> Unit =
        @Composable
        { ForceUpdateDialog("واقعا دیگه باید آپدیت کنید.", {}, {}) }

    val `lambda$1178888374`: @Composable () -> Unit =
        @Composable
        { MaintenanceDialog("غیرفعال بودن برنامه", "با عرض پوزش٬ جهت ارتقای سرورهای اپلیکیشن ما چند روزی در دسترس نیستیم! لطفا صبوری بفرمایید درست میشه.", {}) }
}
