/*
 * Hosts the app's activity: it keeps the system splash up until SplashVM reports its state done,
 * picks a start route from that state, and builds the Compose tree around that route. onCreate
 * sets up edge-to-edge windows, collects SplashVM.ui while started, starts a six-second fallback
 * that forces completion, and subscribes to messaging topics. Each time the chosen route changes,
 * setContentView replaces the whole composition. That composition reads the theme mode, shows
 * snackbars from SnackbarManager, offers a dismissible soft-update bar and passes deep links from
 * new intents to the nav controller.
 */
package com.garmetix.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.util.Consumer
import androidx.core.view.WindowCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.garmetix.ui.components.CustomSnackbar
import com.garmetix.ui.navigation.Routes
import com.garmetix.ui.navigation.graph.GarmetixNavHost
import com.garmetix.ui.splash.SplashVM
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.utils.AppSystemBars
import com.garmetix.utils.SnackbarManager
import com.garmetix.utils.startUpdate
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate, so it comes first.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Lets content draw behind the status and navigation bars; the transparent colours below
        // only matter because of this.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and above the system may add a contrast scrim behind a transparent
            // navigation bar, so it is turned off; older versions get transparent bar colours
            // instead.
            window.isNavigationBarContrastEnforced = false
        } else {
            window.navigationBarColor = Color.TRANSPARENT
            window.statusBarColor = Color.TRANSPARENT
        }

        // Splash لوڈنگ
        // Splash loading handled
        val splashVM by viewModels<SplashVM>()
        // These locals are captured by the collector and keep their values across emissions; only
        // the normal-mode branch writes them, so maintenance and forced-update routes carry the
        // initial false and "".
        var updateVersion = false
        var updateUrl = ""
        // Starts as null so the first done state always sets content.
        var shownPage: String? = null
        // ۱. منتظر ماندن برای تمام شدن لودینگ و پیج محاسبه شده
        // 1. Waiting for loading to finish and the calculated page
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                splashVM.ui.collect { state ->
                    if (state.isDone) {
                        var page: String
                        when {
                            // ۱. اگر سرور در حالت تعمیر بود، مسیر splash را با پارامتر maintenance می‌سازیم
                            // ۱. If the server was in repair mode, we form the splash path with the maintenance parameter.
                            state.maintenance != null -> {
                                // Each value goes through Uri.encode, so a title such as "A&B"
                                // becomes "A%26B" and stays one query value; url is left empty in
                                // this mode.
                                page = "splash?maintenance=true" +
                                        "&force=false" +
                                        "&title=${Uri.encode(state.maintenance.title)}" +
                                        "&message=${Uri.encode(state.maintenance.message)}" +
                                        "&url="
                            }

                            // ۲. اگر آپدیت اجباری بود (Hard Update)، مسیر splash با پارامتر force می‌سازیم
                            // ۲. If there was a forced update (Hard Update), we form the splash path with the force parameter
                            state.forceUpdateMessage != null -> {
                                // The message and the market URL are encoded so that their own "?"
                                // and "&" do not split the route's query parameters.
                                page = "splash?maintenance=false" +
                                        "&force=true" +
                                        "&title=&message=${Uri.encode(state.forceUpdateMessage)}" +
                                        "&url=${Uri.encode(state.marketUrl)}"
                            }

                            // ۳. حالت عادی: آپدیت نرم یا ورود به مسیر اصلی
                            // ۳. Normal mode: soft update or entering the main path
                            else -> {
                                // Only this mode can show the soft-update bar; the flag and market
                                // URL are passed to setContentView.
                                updateVersion = state.inUpdateAvailable
                                updateUrl = state.marketUrl

                                // isIntroRead chooses between the home and intro routes, so the
                                // intro shows until that flag is set.
                                page = if (state.isIntroRead)
                                    Routes.Home.path
                                else
                                    Routes.Intro.path
                            }
                        }

                        // This runs for every emission with isDone true, and again after each
                        // return to STARTED. The composition is replaced only when the start page
                        // changes, so a return to the foreground keeps the back stack.
                        if (page != shownPage) {
                            shownPage = page
                            setContentView(page, updateVersion, updateUrl)
                        }
                    }
                }
            }

        }

        lifecycleScope.launch {
            // A fallback timer started with onCreate; lifecycleScope cancels it if the activity is
            // destroyed first.
            delay(6000)
            // Reads the current value once; if the state is already done, nothing is forced.
            if (!splashVM.ui.value.isDone) {
                // Force open
                splashVM.forceComplete()
            }
        }

        // ۲. جلوگیری از بسته شدن اسپلش تا زمانی که دیتا آماده شود
        // 2. Prevent splash from closing until data is ready
        splashScreen.setKeepOnScreenCondition { !splashVM.ui.value.isDone }

        // Runs on every onCreate, including recreation, so the subscribe and unsubscribe requests
        // are sent again each time.
        subscribes()
    }

    /**
     * Sends topic requests without waiting for or checking their results.
     */
    private fun subscribes() {
        val firebase = FirebaseMessaging.getInstance()
        listOf(
            "App",
            "AppAndroid"
        ).forEach { topic ->
            firebase.subscribeToTopic(topic)
        }

        // Static
        val stores = listOf(
            "GooglePlay",
            "CafeBazaar",
            "Myket",
            "Direct",
            "Dev"
        )

        // Subscribe and Unsubscribe
        stores.forEach { store ->
            val topic = "AppAndroid" + store
            // Only "AppAndroidDirect" is subscribed; the other four store topics, such as
            // "AppAndroidGooglePlay", are unsubscribed.
            if (store == "Direct")
                firebase.subscribeToTopic(topic)
            else
                firebase.unsubscribeFromTopic(topic)

        }
    }

    /**
     * Not the Activity view overload: each call starts a new setContent, so the old composition
     * and everything it remembered are dropped.
     */
    fun setContentView(
        page: String,
        updateVersion: Boolean,
        updateUrl: String
    ) {
        setContent {
            // A keyed ViewModel from the activity's ViewModelStoreOwner, so it outlives the
            // replacement of content by a later setContentView.
            val themeVm: ThemeVM = hiltViewModel(key = "theme")
            val uiMode by themeVm.themeMode.collectAsStateWithLifecycle()

            // DARK and LIGHT are fixed; any other mode follows the system setting and recomposes
            // when it changes.
            val isDark = when (uiMode) {
                ThemeMode.DARK -> true
                ThemeMode.LIGHT -> false
                else -> isSystemInDarkTheme()
            }

            // SideEffect set systembar color
            SideEffect {
                // The dark style gives light bar icons and the light style dark icons, with
                // transparent backgrounds in both cases.
                val barStyle =
                    if (isDark) SystemBarStyle.dark(
                        Color.TRANSPARENT
                    )
                    else SystemBarStyle.light(
                        Color.TRANSPARENT,
                        Color.TRANSPARENT
                    )
                // SideEffect runs after every successful recomposition, so the bar styles follow
                // each change to isDark.
                enableEdgeToEdge(statusBarStyle = barStyle, navigationBarStyle = barStyle)
            }

            GarmetixTheme(uiMode) {
                val navController = rememberNavController()
                val snackbarHostState = remember { SnackbarHostState() }

                // Collects for as long as this composition lives. A null message becomes empty
                // text with a short duration; the snackbar host treats empty text as a login
                // prompt.
                LaunchedEffect(Unit) {
                    SnackbarManager.events.collect { message ->
                        snackbarHostState.showSnackbar(
                            message = message ?: "",
                            actionLabel = null,
                            withDismissAction = true,
                            duration = if (message == null) SnackbarDuration.Short else SnackbarDuration.Long
                        )
                    }
                }
                AppSystemBars(navController, isDark)

                // navController is already remembered, but the listener reads it through this
                // state so that it always uses the current controller without re-registering.
                val currentNavController = rememberUpdatedState(navController)

                DisposableEffect(Unit) {
                    val listener = Consumer<Intent> { intent ->
                        intent.data?.let { uri ->
                            val controller = currentNavController.value
                            // NavController.navigate(Uri) throws when no destination matches, so
                            // URIs the graph cannot handle are ignored.
                            if (controller.graph.hasDeepLink(uri)) {
                                controller.navigate(uri)
                            }
                        }
                    }
                    // ComponentActivity passes each intent from onNewIntent to these listeners;
                    // registering inside the effect ties the listener to this composition.
                    addOnNewIntentListener(listener)
                    // Removing the listener when the composition is disposed stops an older tree
                    // from navigating after setContentView replaces it.
                    onDispose {
                        removeOnNewIntentListener(listener)
                    }
                }

                // Seeded from the arguments once per composition; dismissing hides the bar until
                // setContentView builds a new tree.
                var hasNewVersion by remember { mutableStateOf(updateVersion) }
                val nextPage = remember { mutableStateOf(page) }
                val updateUrl = remember { mutableStateOf(updateUrl) }

                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    bottomBar = {
                        AnimatedVisibility(visible = hasNewVersion) {
                            // onDismiss only hides the bar, and onUpdate passes the stored market
                            // URL to startUpdate.
                            SoftUpdateRow(
                                onDismiss = { hasNewVersion = false },
                                onUpdate = {
                                    startUpdate(this@MainActivity, updateUrl.value)
                                }
                            )
                        }
                    },
                    snackbarHost = {
                        val message = snackbarHostState.currentSnackbarData?.visuals?.message ?: ""
                        CustomSnackbar(
                            state = snackbarHostState,
                            forLogin = message.isEmpty(),
                            text = message,
                            onLogin = {
                                navController.navigate("login?first=false")
                            },
                        )
                    }
                ) { innerPadding ->
                    GarmetixNavHost(navController, innerPadding, nextPage.value)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent see the newest one, not the
        // launch intent.
        setIntent(intent)
    }
}
