/*
 * Calls the app's own repository singletons against the test server to check how answers are
 * handled. A status-false answer reaches the caller with its message and leaves the stored login
 * alone. An unknown token ends up cleared, and an access-token header overwrites the stored token
 * on REST and on GraphQL calls. The posts pager follows cursors until the end. Tokens are read
 * straight from DataStore through storedToken, where null means logged out.
 */
package com.garmetix.data

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.garmetix.AppRule
import com.garmetix.domain.model.PostItem
import com.garmetix.domain.repository.InboxRepo
import com.garmetix.domain.repository.PostsLazyRepo
import com.garmetix.graphql.type.PostListQueryInput
import com.garmetix.graphql.type.PostSortEnum
import javax.inject.Provider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules every answer goes through (ApiExecutor, the paging sources), with the clients NetworkModule builds. */
@RunWith(RobolectricTestRunner::class)
class ServerAnswersTest {
    @get:Rule val app = AppRule()

    private val tokenKey = stringPreferencesKey("auth_token")
    private fun storedToken() = runBlocking { app.prefs.data.first()[tokenKey] }

    /** A singleton of the app's component, as the screens get it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> singleton(field: String): T {
        val component = app.app.generatedComponent()
        // The component keeps each binding in a private field holding a Provider, so reflection by
        // field name returns the instance the screens get. If a generated field name changes,
        // getDeclaredField throws NoSuchFieldException.
        return (component.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(component) as Provider<T>).get()
    }

    @Test
    fun statusFalseReachesTheCallerAsItsMessageAndKeepsTheLogin() {
        app.loginAs("09120000004")
        val token = storedToken()
        // Asks to bookmark a post id the server knows nothing of; the expected message below is
        // the server's own refusal.
        val answer = runBlocking { singleton<PostsLazyRepo>("bindLazyPostsRepoProvider").toggleBookmark(999_999) }
        assertFalse(answer.status)
        assertEquals("پست یافت نشد", answer.message)
        // An unchanged token shows a status-false answer is not treated as a failed login.
        assertEquals(token, storedToken())
    }

    @Test
    fun unauthorizedLogsTheUserOut() {
        runBlocking { app.prefs.edit { it[tokenKey] = "a-token-the-server-never-gave" } }
        app.introRead()
        // Loads the planted token into the auth store's cache before launch, so the launched app's
        // first calls carry it.
        runBlocking { app.app.authStore.loadTokenToCache() }
        app.launch()
        // Polls against a 15-second wall-clock deadline, advancing the app each pass; `check`
        // throws with the message if the token is still stored when time runs out.
        val end = System.currentTimeMillis() + 15_000
        while (storedToken() != null) {
            check(System.currentTimeMillis() < end) { "the unknown token was never cleared" }
            app.advance()
        }
        // Both DataStore and the auth store's cache must end empty.
        assertEquals(null, app.app.authStore.getToken())
    }

    @Test
    fun accessTokenHeaderReplacesTheStoredToken() {
        app.loginAs("09120000004")
        val inbox = singleton<InboxRepo>("bindInboxRepoProvider")

        val renewed = app.tokenFor("09120000004")
        // From here the server hands out `renewed`, which the REST call below must write to
        // DataStore and to the auth store's cache.
        app.server.accessToken = renewed
        runBlocking { singleton<PostsLazyRepo>("bindLazyPostsRepoProvider").toggleBookmark(801) }  // REST
        assertEquals(renewed, storedToken())
        assertEquals(renewed, app.app.authStore.getToken())

        // A second token checks the GraphQL client's path separately from the REST one.
        val again = app.tokenFor("09120000004")
        app.server.accessToken = again
        assertEquals(true, runBlocking { inbox.getInbox() }.status)  // GraphQL
        assertEquals(again, storedToken())
    }

    @Test
    fun postsPagerHandsOnTheCursorAndStopsAtTheEnd() = runBlocking {
        val repo = singleton<PostsLazyRepo>("bindLazyPostsRepoProvider")
        // Pages of three, newest first: eight posts come as pages of 3, 3 and 2, so the pager must
        // hand on the cursor twice.
        val pager = repo.getPostsPager(PostListQueryInput(sort = PostSortEnum.NEWEST, take = 3), isBookmarks = false)
        // The presenter runs on this runBlocking's dispatcher; events are ignored because only the
        // snapshot is read.
        val presenter = object : PagingDataPresenter<PostItem>(coroutineContext[ContinuationInterceptor]!!) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<PostItem>) {}
        }
        val collecting = launch { pager.flow.collectLatest { presenter.collectFrom(it) } }
        withTimeout(20_000) {
            while (true) {
                // Waits until neither refresh nor append is loading, then fails fast on any error
                // instead of waiting for the timeout.
                val states = presenter.loadStateFlow.filterNotNull().first { it.refresh !is LoadState.Loading && it.append !is LoadState.Loading }
                check(states.refresh !is LoadState.Error && states.append !is LoadState.Error) { "paging failed: $states" }
                if (states.append.endOfPaginationReached) break
                // Reading the last loaded item sends the access hint that makes the presenter
                // append the next page; yield lets the collector run it.
                presenter[presenter.size - 1]
                yield()
            }
        }
        // The collector never finishes on its own, so it is cancelled to let runBlocking return.
        collecting.cancel()
        // 808 down to 801, with none repeated or skipped across page boundaries.
        assertEquals(listOf(808, 807, 806, 805, 804, 803, 802, 801), presenter.snapshot().items.map { it.id })
    }
}
