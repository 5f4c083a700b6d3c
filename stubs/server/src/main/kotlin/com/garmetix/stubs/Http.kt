// Stand-in of the app's backend: request parsing (JSON, url-encoded forms, multipart) and the files it serves.
package com.garmetix.stubs

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import javax.imageio.ImageIO

class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text get() = String(bytes, Charsets.UTF_8)
}

class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>, // lower-case names
    val body: ByteArray,
    val user: User?,
) {
    private val contentType = headers["content-type"].orEmpty()
    val parts: List<Part> by lazy { if (contentType.startsWith("multipart/")) multipart(body, contentType) else listOf() }
    /** Text fields of a url-encoded form or a multipart body; names compared case-insensitively. */
    val fields: Map<String, String> by lazy {
        val out = LinkedHashMap<String, String>()
        if (contentType.startsWith("application/x-www-form-urlencoded")) out.putAll(decodeForm(String(body, Charsets.UTF_8)))
        parts.filter { it.fileName == null }.forEach { out[it.name] = it.text }
        out.mapKeys { it.key.lowercase() }
    }
    val files: List<Part> get() = parts.filter { it.fileName != null }
    val json: JsonElement by lazy { runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)) }.getOrNull() ?: com.google.gson.JsonNull.INSTANCE }

    fun field(name: String) = fields[name.lowercase()]
    fun q(name: String) = query.entries.firstOrNull { it.key.equals(name, true) }?.value
    fun qLong(name: String): Long = q(name)?.toLongOrNull() ?: throw Fail("پارامتر $name لازم است")
    fun me(): User = user ?: throw Unauthorized()
}

fun decodeForm(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
    val k = it.substringBefore('=')
    val v = it.substringAfter('=', "")
    URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
}

private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
    outer@ for (i in from..hay.size - needle.size) {
        for (j in needle.indices) if (hay[i + j] != needle[j]) continue@outer
        return i
    }
    return -1
}

fun multipart(body: ByteArray, contentType: String): List<Part> {
    val boundary = contentType.substringAfter("boundary=", "").trim().trim('"').substringBefore(';')
    if (boundary.isEmpty()) return listOf()
    val delim = "--$boundary".toByteArray()
    val out = mutableListOf<Part>()
    var pos = indexOf(body, delim, 0)
    while (pos >= 0) {
        val start = pos + delim.size
        if (start + 2 <= body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
        val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
        if (headerEnd < 0) break
        val next = indexOf(body, "\r\n".toByteArray() + delim, headerEnd + 4)
        if (next < 0) break
        val headers = String(body, start, headerEnd - start, Charsets.UTF_8).split("\r\n").filter { it.contains(':') }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val disposition = headers["content-disposition"].orEmpty()
        fun param(n: String) = Regex("""(?:^|;)\s*$n="([^"]*)"""").find(disposition)?.groupValues?.get(1)
        out += Part(param("name").orEmpty(), param("filename"), headers["content-type"], body.copyOfRange(headerEnd + 4, next))
        pos = next + 2
    }
    return out
}

/** A small generated PNG for seed images (/files/img/<name>.png): one colour per name, with a lighter band. */
fun seedImage(name: String): ByteArray {
    val img = BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB)
    val hue = (name.hashCode() and 0xffff) / 65535f
    val g = img.createGraphics()
    g.color = Color.getHSBColor(hue, 0.45f, 0.85f)
    g.fillRect(0, 0, 240, 160)
    g.color = Color.getHSBColor(hue, 0.25f, 0.97f)
    g.fillRect(0, 100, 240, 30)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}
