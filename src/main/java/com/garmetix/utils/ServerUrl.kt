package com.garmetix.utils

/**
 * Points the app at a stand-in backend: when the system property `garmetix.server` is set (e.g.
 * "http://127.0.0.1:8080"), it replaces the scheme and host of [written] and the path is kept;
 * otherwise [written] is returned as it is.
 */
fun serverUrl(written: String): String {
    val server = System.getProperty("garmetix.server")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: return written
    val rest = written.substringAfter("://")
    return server + rest.substring(rest.indexOf('/').takeIf { it >= 0 } ?: rest.length)
}
