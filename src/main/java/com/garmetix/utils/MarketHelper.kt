/*
 * Opens an app-update page by trying, in turn, a given direct link, a market intent, the market
 * web page and finally a toast. The market is fixed by the literal subject of each when. With
 * "Direct", both lookups take the else branch and return null.
 */
package com.garmetix.utils

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.net.toUri

// "Direct" is the market this build is distributed through
private  fun getMarketUrl(): String? {
    return when ("Direct") {
        "CafeBazaar" -> "https://cafebazaar.ir/app/com.example.app"
        "Myket" -> "https://myket.ir/app/com.example.app"
        "GooglePlay" -> "https://play.google.com/store/apps/details?id=com.example.app"
        else -> null
    }
}
fun getMarketIntentForUpdate(): Intent? {
    // Each branch uses a market app's own URI scheme. Where setPackage is set, only that app may
    // handle it.
    return when ("Direct") {

        "CafeBazaar" -> {
            Intent(Intent.ACTION_VIEW).apply {
                data = "bazaar://details?id=com.example.app".toUri()
                setPackage("com.farsitel.bazaar")
            }
        }

        "Myket" -> {
            Intent(Intent.ACTION_VIEW).apply {
                data = "myket://details?id=com.example.app".toUri()
            }
        }

        "GooglePlay" -> {
            Intent(Intent.ACTION_VIEW).apply {
                data = "market://details?id=com.example.app".toUri()
                setPackage("com.android.vending")
            }
        }

        else -> null
    }
}
fun startUpdate(context: Context, directUrl: String) {
    // An empty string means there is no direct link, so the market routes are tried first.
    if (directUrl.isNotEmpty()) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, directUrl.toUri())
            )
            return
        } catch (_: Exception) {

            try {
                // Runs when no activity opens the direct link. A failure here is swallowed and no
                // toast is shown.
                context.startActivity(getMarketIntentForUpdate())
            } catch (_: Exception) {
            }

            return
        }
    } else {
        try {
            context.startActivity(getMarketIntentForUpdate())
        } catch (_: Exception) {

            try {
                // Runs when the market intent is null or unhandled. A null from getMarketUrl makes
                // the !! throw, which also ends in the toast.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, getMarketUrl()!!.toUri())
                )
            } catch (_: Exception) {

                Toast.makeText(
                    context,
                    "لطفا اپلیکیشن را از مارکتی که دریافت کرده‌اید بروزرسانی نمایید.",
                    Toast.LENGTH_SHORT
                ).show()

            }
        }
        return
    }
}
