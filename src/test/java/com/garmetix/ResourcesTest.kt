package com.garmetix

import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The screens rest on both: the app's resources at the ids the checked-in R.java pins, and the libraries' resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun appResourcesResolveByTheirPinnedIds() {
        assertEquals(0x7f080077, R.drawable.add)
        assertEquals("add", context.resources.getResourceEntryName(R.drawable.add))
        assertNotNull(BitmapFactory.decodeResource(context.resources, R.drawable.add))
        assertEquals("Garmetix", context.getString(R.string.app_name))
    }

    @Test
    fun libraryResourcesResolve() {
        val id = androidx.compose.material3.R.string.m3c_bottom_sheet_pane_title
        assertEquals("Bottom Sheet", context.getString(id))
    }
}
