// Stand-in of the app's backend: one HTTP server on one port serving the REST API (/v1/...), GraphQL (/graphql),
// config.json (/v1/config.json and /app/android/config.json), the neighbourhoods GeoJSON and uploaded files.
package com.garmetix.stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StubServer {
    private val store = Store.load()
    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null
    private val otps = HashMap<String, String>()

    val port: Int get() = http?.address?.port ?: -1
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** The served config.json; tests may switch maintenance or raise the Direct market's versions. */
    val config: AppConfig get() = store.config

    /** While set, every answer carries it as its `x-accesstoken` header, as the real server does when it renews a token. */
    @Volatile var accessToken: String? = null

    private val gql = Gql(store) { baseUrl }
    private val rest = Rest(store, gql) { line -> log(line); Regex("""OTP for (\S+): (\d+)""").find(line)?.let { otps[it.groupValues[1]] = it.groupValues[2] } }

    /** The last one-time code "sent" to a phone, as its SMS would carry it (it is also printed to the log). */
    fun lastOtp(phone: String): String? = synchronized(store) { otps[phone] }

    fun start(port: Int = 0): StubServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        pool = Executors.newFixedThreadPool(4)
        server.executor = pool
        server.createContext("/") { ex -> runCatching { handle(ex) }.onFailure { it.printStackTrace(); runCatching { send(ex, 500, "text/plain", it.toString().toByteArray()) } }; ex.close() }
        server.start()
        http = server
        log("stand-in backend listening on $baseUrl")
        return this
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
    }

    private fun log(line: String) = println("[stubs] $line")

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders["Content-Type"] = type
        accessToken?.let { ex.responseHeaders["x-accesstoken"] = it }
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun json(ex: HttpExchange, code: Int, body: Any?) = send(ex, code, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun handle(ex: HttpExchange) {
        val uri: URI = ex.requestURI
        val path = uri.rawPath
        val method = ex.requestMethod.uppercase()
        val body = ex.requestBody.readBytes()
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.firstOrNull().orEmpty() }
        val query = uri.rawQuery?.let { decodeForm(it) } ?: mapOf()
        synchronized(store) {
            when {
                method == "GET" && path.startsWith("/files/") -> files(ex, path.removePrefix("/files/"))
                method == "GET" && path.endsWith("/config.json") -> json(ex, 200, store.config)
                method == "GET" && path.endsWith("/neighborhoods/GetNeighborhoodsGeoJson") -> json(ex, 200, geoJson())
                path == "/graphql" -> graphql(ex, method, body, query, headers)
                path.startsWith("/v1/") -> rest(ex, Req(method, path.removePrefix("/v1/"), query, headers, body, null))
                else -> json(ex, 404, mapOf("status" to false, "message" to "not found", "errorCode" to 404, "obj" to null))
            }
        }
    }

    /** The token's user: null when no token is sent, Unauthorized when an unknown one is. */
    private fun caller(headers: Map<String, String>): User? {
        val auth = headers["authorization"]?.trim().orEmpty()
        if (auth.isEmpty()) return null
        val token = auth.removePrefix("Bearer").trim()
        return store.user(store.tokens[token]) ?: throw Unauthorized()
    }

    private fun rest(ex: HttpExchange, req0: Req) {
        val route = rest.find(req0.method, req0.path)
            ?: return json(ex, 404, mapOf("status" to false, "message" to "مسیر یافت نشد", "errorCode" to 404, "obj" to null))
        try {
            val req = Req(req0.method, req0.path, req0.query, req0.headers, req0.body, caller(req0.headers))
            if (!route.open) req.me()
            val obj = route.handler(req)
            json(ex, 200, mapOf("status" to true, "message" to "عملیات با موفقیت انجام شد", "errorCode" to 200, "obj" to obj))
        } catch (e: Fail) {
            json(ex, 200, mapOf("status" to false, "message" to e.message, "errorCode" to 400, "obj" to null))
        } catch (e: Unauthorized) {
            json(ex, 401, mapOf("status" to false, "message" to "لطفا مجددا وارد حساب کاربری خود شوید", "errorCode" to 401, "obj" to null))
        }
    }

    private fun graphql(ex: HttpExchange, method: String, body: ByteArray, query: Map<String, String>, headers: Map<String, String>) {
        val req = if (method == "POST") JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        else com.google.gson.JsonObject().also { o -> query.forEach { (k, v) -> o.add(k, if (k == "variables") JsonParser.parseString(v) else com.google.gson.JsonPrimitive(v)) } }
        val doc = req.get("query")?.takeIf { it.isJsonPrimitive }?.asString
            ?: return json(ex, 200, mapOf("errors" to listOf(mapOf("message" to "query is missing"))))
        val opName = req.get("operationName")?.takeIf { it.isJsonPrimitive }?.asString
        @Suppress("UNCHECKED_CAST")
        val variables = req.get("variables")?.takeIf { it.isJsonObject }?.let { plain(it) as Map<String, Any?> } ?: mapOf()
        val user = try { caller(headers) } catch (e: Unauthorized) { return json(ex, 401, mapOf("errors" to listOf(mapOf("message" to "unauthorized")))) }
        // A request whose every root field needs a signed-in user, sent without a token, is refused like REST.
        val roots = gql.rootFields(doc, opName)
        if (user == null && !roots.isNullOrEmpty() && roots.all { it in AUTH_FIELDS }) return json(ex, 401, mapOf("errors" to listOf(mapOf("message" to "unauthorized"))))
        json(ex, 200, gql.execute(doc, variables, opName, user))
    }

    /** JSON to plain values, integers as Long (Gson's own maps would make every number a Double). */
    private fun plain(e: com.google.gson.JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> e.asJsonObject.entrySet().associate { it.key to plain(it.value) }
        e.isJsonArray -> e.asJsonArray.map { plain(it) }
        e.asJsonPrimitive.isNumber -> e.asString.let { n -> n.toLongOrNull() ?: n.toDouble() }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        else -> e.asString
    }

    private fun files(ex: HttpExchange, name: String) {
        if (name.startsWith("img/")) return send(ex, 200, "image/png", seedImage(name))
        val f = name.substringBefore('/').toLongOrNull()?.let { store.files[it] } ?: return send(ex, 404, "text/plain", "not found".toByteArray())
        send(ex, 200, f.mime, f.bytes)
    }

    private fun geoJson() = mapOf(
        "type" to "FeatureCollection",
        "features" to store.neighborhoods.map { n ->
            mapOf(
                "type" to "Feature", "id" to n.id,
                "properties" to mapOf("id" to n.id, "name" to n.name, "city" to n.city),
                "geometry" to mapOf("type" to "Polygon", "coordinates" to listOf(n.polygon + listOfNotNull(n.polygon.firstOrNull()))),
            )
        },
    )

    companion object {
        /** Starts the stand-in alone: port from the first argument, 8080 when none. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer().start(args.firstOrNull()?.toIntOrNull() ?: 8080)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }
}
