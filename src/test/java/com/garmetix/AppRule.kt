package com.garmetix

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.garmetix.main.MainActivity
import com.garmetix.stubs.StubServer
import com.garmetix.stubs.Store
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the app as a user would: MainActivity from its launcher intent (or a deep link), against the stand-in
 * backend of stubs/server, started at the address that the `garmetix.server` setting (app/pom.xml) points the app at.
 */
class AppRule : TestRule {
    lateinit var server: StubServer
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    override fun apply(base: Statement, description: Description): Statement {
        val backend = object : org.junit.rules.ExternalResource() {
            override fun before() {
                // a fresh process: no message left over from an earlier test in this JVM
                com.garmetix.utils.SnackbarManager.javaClass.getDeclaredField("_events").apply { isAccessible = true }
                    .get(com.garmetix.utils.SnackbarManager).let { (it as kotlinx.coroutines.flow.MutableSharedFlow<*>).resetReplayCache() }
                server = StubServer().start(java.net.URI(System.getProperty("garmetix.server")).port)
            }

            override fun after() {
                scenario?.close()
                server.stop()
            }
        }
        return RuleChain.outerRule(backend).around(compose).apply(base, description)
    }

    val app: GarmetixApp get() = ApplicationProvider.getApplicationContext()

    /** The app's one preferences DataStore, as its singleton component holds it. */
    @Suppress("UNCHECKED_CAST")
    val prefs: DataStore<Preferences>
        get() {
            val component = app.generatedComponent()
            val field = component.javaClass.getDeclaredField("providePreferencesDataStoreProvider")
            field.isAccessible = true
            return (field.get(component) as Provider<DataStore<Preferences>>).get()
        }

    /** A token for [phone], got as the app gets one: sendOtp, the code the "SMS" carried, verifyOtp. */
    fun tokenFor(phone: String): String {
        post("/v1/auth/sendOtp", """{"phoneNumber":"$phone"}""")
        val answer = post("/v1/auth/verifyOtp", """{"phoneNumber":"$phone","code":"${server.lastOtp(phone)}"}""")
        return Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(answer)!!.groupValues[1]
    }

    private fun post(path: String, json: String): String {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    /** The intro was read on an earlier start. */
    fun introRead() = runBlocking {
        prefs.edit { it[booleanPreferencesKey("intro_read")] = true }
    }

    /** An earlier start logged in as [phone]: the intro is read and the token is stored. */
    fun loginAs(phone: String) {
        val token = tokenFor(phone)
        runBlocking {
            prefs.edit {
                it[booleanPreferencesKey("intro_read")] = true
                it[stringPreferencesKey("auth_token")] = token
            }
            app.authStore.loadTokenToCache()
        }
    }

    /** Starts MainActivity from its launcher intent, or from [deepLink] as a notification's tap does. */
    fun launch(deepLink: String? = null): ActivityScenario<MainActivity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName(app, MainActivity::class.java))
        if (deepLink != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(deepLink))
        compose.mainClock.autoAdvance = false
        return ActivityScenario.launch<MainActivity>(intent).also { scenario = it }
    }

    /** Lets [ms] of time pass: the network answers, the main looper runs and Compose draws its frames. */
    fun advance(ms: Long = 200) {
        Thread.sleep(ms / 2)
        ShadowLooper.idleMainLooper()
        compose.mainClock.advanceTimeBy(ms)
    }

    /** Waits until a node shows [text] (a part of it when [substring]), then returns it. */
    fun waitFor(text: String, substring: Boolean = false, timeoutMs: Long = 15_000): SemanticsNodeInteraction {
        until("\"$text\" never showed", timeoutMs) { shows(text, substring) }
        return compose.onAllNodesWithText(text, substring, useUnmergedTree = true)[0]
    }

    fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The stand-in's in-memory store, to check what the app sent. */
    val store: Store get() = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server) as Store

    /** Lets time pass until [ok] holds (a call reached the stand-in, a state settled); on a time-out the screen goes to the output. */
    fun until(what: String, timeoutMs: Long = 30_000, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!ok()) {
            if (System.currentTimeMillis() > end) { dump(); error("never: $what") }
            advance()
        }
    }

    /** Prints every window's semantics tree to the test output. */
    fun dump() {
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true)
        roots.fetchSemanticsNodes().indices.forEach { println(roots[it].printToString()) }
    }
}
