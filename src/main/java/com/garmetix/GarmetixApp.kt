package com.garmetix

import android.content.ComponentCallbacks2
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.garmetix.analytics.AnalyticsBuffer
import com.garmetix.analytics.AnalyticsTracker
import com.garmetix.data.datastore.AuthStore
import com.garmetix.data.datastore.SessionIdStore
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The application Hilt injects first. Its fields are assigned by GarmetixApp_MembersInjector, so
 * they stay public lateinit vars.
 */
@HiltAndroidApp
class GarmetixApp : Hilt_GarmetixApp(), ImageLoaderFactory {

    @Inject
    lateinit var authStore: AuthStore

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var sessionIdStore: SessionIdStore

    @Inject
    lateinit var analyticsBuffer: AnalyticsBuffer

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        // Library manifests are not merged, so FirebaseInitProvider never runs: the default app is
        // made here from the google-services resource strings.
        FirebaseApp.initializeApp(this)

        // The header interceptors read the token and the session id from memory, so both are
        // loaded before the first request can go out.
        runBlocking {
            authStore.loadTokenToCache()
            sessionIdStore.loadToCache()
        }

        // Events saved by the last process are queued again before the tracker's flush loop starts.
        appScope.launch {
            analyticsBuffer.restoreIfNeeded()
            analyticsTracker.start()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The UI is no longer visible: send what the tracker holds.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) analyticsTracker.flushOnAppStop()
    }

    /**
     * Coil's singleton loader is the one the DI graph builds (memory and disk cache sizes).
     */
    override fun newImageLoader(): ImageLoader = imageLoader
}
