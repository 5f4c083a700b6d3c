/*
 * Formats numbers, distances and ratings for display, extracts a six-digit code from SMS text, and
 * opens Instagram, Telegram or WhatsApp from a handle, link or phone number, falling back from an
 * app-bound intent to a web link through openOrTell.
 */
package com.garmetix.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.round

/**
 * Minutes never wrap into hours: 3725 seconds gives 62:05.
 */
fun formatSecondsToTimer(totalSeconds: Int): String {
    val minutes = (totalSeconds / 60).toString().padStart(2, '0')
    val seconds = (totalSeconds % 60).toString().padStart(2, '0')
    return "$minutes:$seconds"
}

/**
 * Text over ten characters keeps its first ten, trimmed, plus "...", so "hello world!" becomes
 * "hello worl...".
 */
fun String.limitToTen(): String {
    return if (this.length > 10) {
        "${this.take(10).trim()}..."
    } else {
        this
    }
}

/**
 * Magnitudes under 1000 return unchanged; larger ones are scaled by a thousand or a million, so
 * 1234 gives 1.23 and -2345678 gives -2.35.
 */
fun compact(value: Int): String {
    val sign = if (value < 0) "-" else ""
    val number = abs(value)

    val threshold = 1_000
    if (number < threshold) return value.toString()
    val suffixes = when {
            number < 1_000_000L -> 1_000.0 to ""
            else -> 1_000_000.0 to ""
        }
    val scale = suffixes.first
    val suffix = suffixes.second


    // محاسبه تقریب
    val shortValue = number / scale

    // فرمت‌بندی بدون فاصله و حذف اعداد بعد از نقطه اعشار
    val decimalValue = BigDecimal(shortValue).setScale(2, RoundingMode.HALF_UP)
    // Three or more integer digits allow only one decimal: 250000 gives 250.00, then 250.0,
    // printed as 250.
    val integers = decimalValue.setScale(0, RoundingMode.DOWN).toPlainString()
    // تعداد رقم عددی قبل از اعشار
    val integerDigits = integers.replace("-", "").length
    // تعداد رقم اعشار بر اساس طول عدد قبل از اعشار
    val decimalDigits = if(integerDigits>=3) 1 else 2
    val formattedIntegerPart =  decimalValue.setScale(decimalDigits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() // اگر مثلا 2.00 باشد، به 2 تبدیل می‌شود

    // ترکیب عدد و پسوند به صورت بدون فاصله
    return "$sign$formattedIntegerPart$suffix"
}

fun formatPriceToman(price: Int): String {
    return String.format("",price)
}

/**
 * Null gives an empty string, negatives count as zero, distances under a kilometre print as bare
 * metres, and any thrown error yields "-".
 */
fun formatDistance(distanceMeter: Int?): String {
    return try {
        if (distanceMeter == null) return ""

        val meters = distanceMeter.toDouble().coerceAtLeast(0.0)

        val number = when {
            meters < 1000 -> {
                // کمتر از ۱ کیلومتر → فقط متر
                meters.toInt().toString()
            }

            meters < 10_000 -> {
                // بین ۱ تا ۱۰ کیلومتر → با یک رقم اعشار
                val km = meters / 1000.0
                // round sends ties to the even integer, so 1250 m is 12.5, rounded to 12 and shown
                // as 1.2; 2040 m becomes 2.0 and prints as 2.
                val rounded = round(km * 10.0) / 10.0
                val kmText = if (rounded % 1.0 == 0.0) {
                    rounded.toInt().toString()
                } else {
                    rounded.toString()
                }
                "$kmText کیلومتری"
            }

            else -> {
                // بیشتر از ۱۰ کیلومتر → عدد گرد شده
                val km = round(meters / 1000).toInt()
                "${km.toString()} کیلومتری"
            }
        }
        "$number"
    } catch (_: Throwable) {
        "-"
    }
}

/**
 * A rating of 0.0 shows "--"; anything else, null included, goes to String.format with one decimal
 * in the default locale.
 */
fun compactRating(rating:Double?): String {
    return if (rating==0.0)
        "--"
    else
        String.format("%.1f",rating)
}

/**
 * Takes the first six consecutive digits, even inside a longer run, so "code 1234567" gives
 * "123456"; no match gives an empty string.
 */
fun getOtp(sms: String) =
    Regex(pattern = "[0-9]{6}")
        .find(sms)
        ?.value
        .let {
            if (it.isNullOrEmpty())
                ""
            else
                it
        }


/**
 * Reduces a profile link or handle to the handle, falling back to the whole trimmed input whenever
 * a step finds none.
 */
private fun extractUsername(input: String, hosts: List<String>): String {
    val trimmed = input.trim()

    if (trimmed.startsWith("")) {
        val uri = Uri.parse(trimmed)
        val domain = uri.getQueryParameter("domain")
        return if (domain != null) trimUsername(domain) else trimUsername(trimmed)
    }

    val normalized =
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            trimmed
        } else if (hosts.any { host -> trimmed.startsWith("$host/", ignoreCase = true) }) {
            "https://$trimmed"
        } else {
            return trimUsername(trimmed)
        }

    val uri = Uri.parse(normalized)
    val host = uri.host?.lowercase() ?: return trimUsername(trimmed)
    // Hosts match exactly after lowercasing, so listed hosts must be lowercase; the first
    // non-blank path segment, name in the example above, is the handle.
    if (!hosts.contains(host)) return trimUsername(trimmed)
    val username = uri.pathSegments?.firstOrNull { it.isNotBlank() }
    return username?.let { trimUsername(it) } ?: trimUsername(trimmed)
}

private fun trimUsername(value: String): String = value.trim().trimStart(*charArrayOf()).trimEnd(*charArrayOf()).trim()

/**
 * Targets the Instagram app package first; if it has no matching activity, the profile page goes
 * through openOrTell.
 */
fun openInstagram(context: Context, input: String) {
    val username = extractUsername(input, listOf("instagram.com", "www.instagram.com", "instagr.am"))
    val directUri = Uri.parse("https://instagram.com/_u/$username")
    val profileUri = Uri.parse("https://instagram.com/$username")

    val intent = Intent(Intent.ACTION_VIEW, directUri).apply {
        setPackage("com.instagram.android")
    }

    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val webIntent = Intent(Intent.ACTION_VIEW, profileUri)
        openOrTell(context, webIntent)
    }
}

fun openTelegram(context: Context, input: String) {
    val username = extractUsername(input, listOf("", "", "", ""))
    // No package is set, so any app that handles the tg scheme may open it; otherwise the t.me
    // page is tried.
    val directUri = Uri.parse("tg://resolve?domain=$username")
    val profileUri = Uri.parse("https://t.me/$username")

    val intent = Intent(Intent.ACTION_VIEW, directUri)

    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val webIntent = Intent(Intent.ACTION_VIEW, profileUri)
        openOrTell(context, webIntent)
    }
}

fun openWhatsApp(context: Context, phoneNumber: String) {
    // Keeps digits and plus, drops a leading + or 00, and turns one leading 0 into 98, so 0912 345
    // 6789 becomes 989123456789.
    val normalizedPhone = phoneNumber
        .filter { it.isDigit() || it == '+' }
        .let { cleaned ->
            when {
                cleaned.startsWith("+") -> cleaned.removePrefix("+")
                cleaned.startsWith("00") -> cleaned.removePrefix("00")
                cleaned.startsWith("0") -> "98" + cleaned.removePrefix("0")
                else -> cleaned
            }
        }

    val uri = Uri.parse("https://api.whatsapp.com/send?phone=$normalizedPhone")
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        setPackage("com.whatsapp")
    }

    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        try {
            // Retries the same intent with the Business package; the final intent has no package,
            // so any handler may open the link.
            intent.setPackage("com.whatsapp.w4b")
            context.startActivity(intent)
        } catch (inner: ActivityNotFoundException) {
            openOrTell(context, Intent(Intent.ACTION_VIEW, uri))
        }
    }
}

// Opens a web link; with no app at all for it, a toast says so instead of a crash.
fun openOrTell(context: Context, intent: Intent) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "اپلیکیشنی برای باز کردن لینک یافت نشد.", Toast.LENGTH_SHORT).show()
    }
}
