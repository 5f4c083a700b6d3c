package com.garmetix.panel

import com.garmetix.AppRule
import com.garmetix.stubs.TrackedEvent
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The statistics of business 1, counted by the stand-in from the tracked events it holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class StatsTest {
    @get:Rule val app = AppRule()

    /** One event on business 1: eventType 2 a view, 1 a click; positionType 4 its own page, 2 the search list. */
    private fun track(eventType: Int, positionType: Int, daysAgo: Long, session: String, elementType: Int? = null) {
        val at = Instant.now().minus(daysAgo, ChronoUnit.DAYS).toString()
        val map = mapOf("targetType" to "1", "targetId" to "1", "eventType" to "$eventType", "positionType" to "$positionType",
            "elementType" to elementType?.toString(), "createdAt" to at)
        synchronized(app.store) { app.store.events += TrackedEvent(map, null, session) }
    }

    private fun openStats() {
        app.openPanel()
        app.see("سالن زیبایی آوا")      // the home has its business: its links carry the id from then on
        app.openFromPanel("آمار کامل")
        app.see("آمار کسب‌وکار")
    }

    @Test fun cardsCompareTheRangeWithTheOneBeforeAndAPresetChangesIt() {
        repeat(3) { track(2, 4, 0, "s$it") }       // 3 page views today
        track(2, 4, 9, "old")                      // 1 in the 7 days before the last 7
        openStats()
        app.see("۷ روز گذشته")
        app.look("3")
        app.look("200٪ نسبت به دوره قبل")
        app.look("مدل‌های جدید رنگ مو")      // per-post rows
        // the last 28 days hold all four views, and the 28 before none
        app.tap("۷ روز گذشته")
        app.tap("۲۸ روز گذشته")
        app.look("4")
        app.until("no change against an empty period") { !app.shows("200٪ نسبت به دوره قبل") }
    }

    @Test fun breakdownsSplitImpressionsAndClicksByWhereTheyHappened() {
        track(2, 2, 0, "a"); track(2, 2, 0, "b")   // 2 impressions in search, 2 people
        track(1, 2, 0, "a", elementType = 1)      // 1 card click from search
        openStats()
        app.tap("نمایش در لیست‌ها")
        app.look("تفکیک")
        app.look("2 (2 نفر)")
        app.tap("باز کردن کسب‌وکار از فهرست‌ها")
        app.look("1 (1 نفر)")
        app.tap("جزئیات")
        app.look("این دوره: 1")
    }
}
