/*
 * Takes a logged-in customer through the six-step business signup wizard, then checks the business
 * in app.store and the DataStore draft. openSignup logs in, marks the promos seen, launches the
 * app and opens the wizard from the home. next() moves on one step and waits for the step's header
 * and the end of the slide, so field indices then refer only to the new step. One test checks that
 * a saved draft brings the wizard back to the step it reached after leaving and reopening. The
 * same test checks that a missing required document holds back the final submit. Another test
 * checks that a removed logo is not sent.
 */
package com.garmetix.panel

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetix.AppRule
import com.garmetix.stubs.Requirement
import com.garmetix.user.chooseOnMap
import com.garmetix.user.pref
import com.garmetix.user.promosSeen
import com.garmetix.user.topBarButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A customer registers a business in the six-step wizard. */
@Config(qualifiers = "w400dp-h1500dp")
@RunWith(RobolectricTestRunner::class)
class SignupTest {
    @get:Rule val app = AppRule()

    /**
     * The preference key that holds the wizard's draft. Tests read it through pref to see it saved
     * and later cleared.
     */
    private val draft = stringPreferencesKey("bus_signup_draft")

    /** The customer opens the wizard from the home's store icon. */
    private fun openSignup() = app.run {
        // Login and the promo flags are written before launch, so the app starts on the home with
        // no promo shown.
        loginAs("09120000004")
        promosSeen()
        // The ActivityScenario from launch is returned so that a test can press back on the same
        // activity later.
        launch().also {
            waitFor("همه کسب\u200cوکارها")
            topBarButton("انتخاب محله", 1).performClick()
            look("ثبت کسب\u200cوکار") // the wizard, on step 1 or on the step a kept draft reached
        }
    }

    /**
     * Indexed by step number. next() is called only with steps 2 to 6, so slots 0 and 1 are never
     * looked up. For example, next(5) waits for headers[5].
     */
    private val headers = listOf("", "", "اطلاعات اولیه", "دسته‌بندی", "موقعیت مکانی", "اطلاعات تماس", "مدارک و مجوزها")

    /**
     * Valid only for steps 2 to 6, whose headers are listed above.
     */
    private fun next(step: Int) {
        app.advance() // the typed value is drawn: the button acts on the current state
        app.tap("بعدی")
        app.look(headers[step])
        app.advance(600) // the slide ends: only the new step's fields remain
    }

    /**
     * Makes the same step 1 to 3 choices as the full run and stops on the map step.
     */
    private fun stepsOneToThree() {
        app.tap("حقیقی")
        next(2)
        app.field(0).performTextInput("گالری نقش")
        app.field(1).performTextInput("تابلو و صنایع دستی")
        next(3)
        app.tap("زیبایی و آرایشی")
        app.tap("آرایشگاه زنانه")
        next(4)
    }

    @Test fun registersABusinessThroughAllSixSteps() {
        openSignup()
        app.tap("حقیقی")
        next(2)
        app.field(0).performTextInput("گالری نقش")
        app.field(1).performTextInput("تابلو و صنایع دستی")
        app.tap("آپلود")
        // The logo is picked and cropped. The assertion at the end expects a logoId on the
        // business.
        app.pickAndCrop(pickable("logo.png"))
        next(3)
        app.tap("زیبایی و آرایشی")
        app.tap("آرایشگاه زنانه")
        next(4)
        // Pans the map until neighbourhood 1 is named, which the assertion later reads back as the
        // address's neighborhoodId.
        app.chooseOnMap(app.store.neighborhoods.first { it.id == 1L })
        app.field(0).performTextInput("ونک، کوچه یکم")
        next(5)
        app.field(0).performTextInput("02188776655")
        // This field's value is expected back as the business's only social entry.
        app.field(3).performTextInput("naghsh.gallery")
        next(6)
        app.look("جواز کسب")
        app.tap("انتخاب فایل")
        app.pick(pickable("license.pdf"))
        app.advance()
        app.tap("ثبت نهایی")

        // The business is found by its typed name. Owner u4 is the account logged in by
        // openSignup. Category 11 and requirement 101 are the values expected from the chosen
        // sub-category and the uploaded licence.
        app.until("the business never reached the stand-in") { app.store.businesses.any { it.name == "گالری نقش" } }
        val b = app.store.businesses.single { it.name == "گالری نقش" }
        assertEquals("u4", b.ownerId)
        assertEquals(listOf(11L), b.categoryIds)
        assertEquals(1L, b.addresses.single().neighborhoodId)
        assertEquals("02188776655", b.phones.single().number)
        assertEquals("naghsh.gallery", b.socials.single().value)
        assertNotNull(b.logoId)
        assertEquals(101L, b.documents.single().requirementId)
        // the panel opens on the new business with its welcome, and the draft is gone
        app.look("کسب‌وکار شما ثبت شد")
        app.until("the draft stayed") { app.pref(draft) == null }
    }

    @Test fun theDraftIsRestoredOnReturnAndStep6AsksForTheRequiredDocuments() {
        // Adds a required document to category 12, which this test never chooses. Step 6 must
        // therefore not show it.
        app.store.categories.first { it.id == 12L }.requirements.add(Requirement(121, "مجوز آرایشگاه مردانه", isRequired = true))
        // Keeps the scenario so back can be pressed on that same activity.
        val first = openSignup()
        stepsOneToThree()
        app.chooseOnMap(app.store.neighborhoods.first { it.id == 1L })
        app.field(0).performTextInput("ونک")
        next(5)
        app.field(0).performTextInput("02188776655")
        // Lets time pass so the draft gets written, then waits until the stored draft contains the
        // typed phone.
        app.pass(1000)
        app.until("the draft was never saved") { app.pref(draft)?.contains("02188776655") == true }
        first.onActivity { it.onBackPressedDispatcher.onBackPressed() } // leave the wizard, then open it again
        app.until("the wizard never closed") { !app.shows(headers[5]) }
        app.topBarButton("انتخاب محله", 1).performClick()
        // Reopening lands on step 5, and the phone is restored from the draft.
        app.look(headers[5])
        app.look("02188776655")
        next(6)
        app.look("جواز کسب")
        app.look("کارت ملی")
        assertFalse(app.shows("مجوز آرایشگاه مردانه")) // a sub-category not chosen asks for nothing
        // the required licence is missing: the final button does not send
        app.advance()
        app.tap("ثبت نهایی")
        app.advance(1000)
        // No business owned by u4 exists, so the submit was held back.
        assertTrue(app.store.businesses.none { it.ownerId == "u4" })
    }

    @Test fun aRemovedLogoIsNotSent() {
        openSignup()
        app.tap("حقیقی")
        next(2)
        app.field(0).performTextInput("گالری نقش")
        app.field(1).performTextInput("تابلو")
        app.tap("آپلود")
        app.pickAndCrop(pickable("logo.png"))
        // The remove button has no text. It is found in the unmerged tree as the button sibling of
        // the optional-logo label, and the upload button shows again after it is clicked.
        app.compose.onAllNodes(hasAnySibling(hasText("لوگو (اختیاری)")) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button), useUnmergedTree = true)[0].click()
        app.advance()
        app.look("آپلود")
        next(3)
        app.tap("رستوران و کافه")
        app.tap("کافه")
        next(4)
        app.chooseOnMap(app.store.neighborhoods.first { it.id == 1L })
        app.field(0).performTextInput("ونک")
        next(5)
        app.field(0).performTextInput("02188776655")
        next(6)
        app.tap("انتخاب فایل")
        // The document for the cafe category is an image, so it goes through the crop step.
        app.pickAndCrop(pickable("health.png"))
        app.advance()
        app.tap("ثبت نهایی")
        app.until("the business never reached the stand-in") { app.store.businesses.any { it.name == "گالری نقش" } }
        assertNull(app.store.businesses.single { it.name == "گالری نقش" }.logoId)
    }
}
