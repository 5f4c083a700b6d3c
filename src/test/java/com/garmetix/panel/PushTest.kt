package com.garmetix.panel

import androidx.compose.ui.test.performTextInput
import com.garmetix.AppRule
import com.garmetix.domain.repository.business.BusPanelPushRepo
import com.garmetix.utils.FakeSequencer
import com.garmetix.utils.SequencerAction
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Push to followers. The history and the send request are served by the app's own
 * in-memory push repository (BusPanelPushRepoImpl, as the first commit holds it), not by the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val app = AppRule()

    private fun openPushAndFillTheDialog() {
        app.openPanel()
        app.openFromPanel("پوش")
        app.see("منوی جدید تابستانی")                    // the history
        app.see("ارسال شده")
        app.tap("ارسال پوش")
        app.see("ارسال پوش نوتیفیکیشن")
        app.field(0).performTextInput("تخفیف پاییزی")
        app.advance()
        app.field(1).performTextInput("۲۰٪ تخفیف همه خدمات")
        app.see("19/۲۰۰ کاراکتر")             // both texts are in before the send
    }

    @Test fun ownerSendsAPushFromTheDialog() {
        openPushAndFillTheDialog()
        app.tap("ارسال به ۱۰ نفر")
        app.until("the dialog closed after the send") { !app.shows("ارسال پوش نوتیفیکیشن") }
        assertTrue(app.shows("منوی جدید تابستانی"))
    }

    @Test fun aFailedSendIsShownAndTheDialogStays() {
        openPushAndFillTheDialog()
        // the repository's sequencer now answers every call with a failure, as a dropped connection would
        val component = app.app.generatedComponent()
        val provider = component.javaClass.getDeclaredField("bindBusPanelPushRepoProvider").apply { isAccessible = true }.get(component)
        val repo = (provider as Provider<*>).get() as BusPanelPushRepo
        repo.javaClass.getDeclaredField("sequencer").apply { isAccessible = true }.set(repo, FakeSequencer(listOf(SequencerAction.Fail)))
        app.tap("ارسال به ۱۰ نفر")
        app.see("عدم ارتباط با سرور")
        assertTrue(app.shows("ارسال پوش نوتیفیکیشن"))
    }
}
