package com.garmetix.browse

import android.content.Intent
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.garmetix.AppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf

// the app starts when first touched, after the rule has pointed it at the stand-in (its REST client is built in onCreate)
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class BusDetailTest {
    @get:Rule val app = AppRule()

    private fun openBusiness(id: Int) {
        app.loginAs("09120000004")
        app.launch("garmetix://bus_detail?id=$id&show_comments=false")
    }

    @Test fun followAndUnfollowMoveTheFollowerCount() {
        openBusiness(2)
        app.waitFor("کافه دنج")
        val before = Regex("(\\d+) دنبال\u200cکننده").find(app.waitFor("دنبال\u200cکننده", substring = true).fetchText())!!.groupValues[1].toInt()
        app.waitFor("دنبال کردن").performClick()
        app.waitFor("دنبال می\u200cکنید")
        app.waitFor("${before + 1} دنبال\u200cکننده")
        app.waitFor("دنبال می\u200cکنید").performClick()
        app.waitFor("دنبال کردن")
        app.waitFor("$before دنبال\u200cکننده")
    }

    @Test fun phoneListOpensTheDialer() {
        openBusiness(1)
        app.waitFor("تماس").performClick()
        app.waitFor("02188000001").performClick()
        val started = shadowOf(app.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:02188000001", started.dataString)
    }

}
