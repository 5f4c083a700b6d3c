package com.garmetix.analytics

import com.garmetix.data.datastore.SessionIdStore
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that attaches the analytics-specific HTTP headers:
 *
 *   1. **`X-Session-Id`** — the session-level id held in [SessionIdStore],
 *      sent only when present and not blank.
 *
 *   2. **`User-Agent`** — a single, consistent string of the form
 *      `Garmetix-Android/<versionName> (Android)`.
 *
 * When analytics is disabled, requests pass through unchanged.
 */
class AnalyticsInterceptor @Inject constructor(
    private val sessionIdStore: SessionIdStore,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Analytics off: pass the request through without analytics headers.
        if (!AnalyticsConfig.isEnabled()) return chain.proceed(request)

        // newBuilder makes a new request, so the original request is left unchanged.
        val enriched = request.newBuilder().apply {
            // A missing or blank id leaves the header out rather than sending an empty value.
            sessionIdStore.sessionId?.takeIf { it.isNotBlank() }?.let {
                header(HEADER_SESSION_ID, it)
            }
            // header() replaces any User-Agent set earlier, and OkHttp adds its default only when
            // none is present.
            header(HEADER_USER_AGENT, USER_AGENT)
        }.build()

        return chain.proceed(enriched)
    }

    private companion object {
        private const val HEADER_SESSION_ID = "X-Session-Id"
        private const val HEADER_USER_AGENT = "User-Agent"

        // Hardcoded user agent sent on analytics requests.
        val USER_AGENT: String = "Garmetix-Android/0.1.1 (Android)"
    }
}
