package com.garmetix.utils

import android.content.Context
import android.content.Intent
import com.garmetix.ui.navigation.APP_SCHEME

/**
 * The post's link in the app's own scheme, the one its notifications open.
 */
fun postShareUrl(postId: Int): String = "${APP_SCHEME}posts?id=$postId"

/**
 * Opens the system share sheet with [text]. NEW_TASK lets an application context start it.
 */
fun shareText(context: Context, text: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
