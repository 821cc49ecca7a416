// Stand-in for the app's REST backend (the v7/v8 API of RetrofitServices): a small HTTP server on 127.0.0.1 with
// in-memory state seeded from backend-data.json. Each area adds its endpoints in its own <Area>Routes.kt file
// (`fun Backend.xRoutes()`) and lists it in [Backend.areas].
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/** A refusal the app sees as a server error: 200 with the error fields of BaseRequest. */
class ApiError(message: String, val code: Int = 400, val parameters: Map<String, Any?> = emptyMap()) : RuntimeException(message)

/** A reply that is a web page (text/html) rather than JSON. */
class Html(private val text: String) { override fun toString() = text }

/** One request: path, query and form fields, raw body, and the session its token names (if any). */
class Request(val method: String, val path: String, val query: Map<String, List<String>>, val form: Map<String, List<String>>,
           val body: ByteArray, val contentType: String, val token: String?, val backend: Backend) {
    /** The named field from the query or the form body, else null. */
    fun param(name: String): String? = (query[name] ?: form[name])?.firstOrNull()
    fun params(name: String): List<String> = query[name].orEmpty() + form[name].orEmpty()
    fun require(name: String): String = param(name) ?: throw ApiError("missing $name")
    /** The session of the token sent; refuses requests without a valid one. */
    val session: JsonObject get() = token?.let { backend.sessions[it] } ?: throw ApiError("unauthorized", 401)
    /** The account signed in on this session, or null for an anonymous session. */
    val user: JsonObject? get() = session.get("user_id")?.asInt?.let { id -> backend.find("users", "id", id) }
    fun json(): JsonObject = JsonParser.parseString(String(body)).asJsonObject
}

class Backend(dataFile: File = File(System.getProperty("stubs.backend.data", "stubs/stubserver/backend-data.json"))) {
    /** The data of every area: named lists of JSON objects, seeded from the data file and changed by requests. */
    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    /** token -> session (vendor_udid, user_id, push_token, postal code, ...). */
    val sessions = HashMap<String, JsonObject>()
    val gson = Gson()
    /** The billing service's answer to the charge of a checkout: unpaid unless a test's own call sets it (no setting or start does). */
    @Volatile var chargeApproved = false
    private val routes = HashMap<String, (Request) -> Any?>()
    private lateinit var server: HttpServer
    lateinit var url: String
        private set

    /** Every area's endpoints; an area helper appends its installer here. */
    private val areas: List<Backend.() -> Unit> = listOf(Backend::startRoutes, Backend::chatRoutes, Backend::homeRoutes, Backend::onboardingRoutes, Backend::searchRoutes, Backend::historyRoutes, Backend::settingsRoutes, Backend::accountRoutes, Backend::cartRoutes, Backend::walletRoutes)

    init { areas.forEach { it(this) } }

    fun get(path: String, handler: (Request) -> Any?) { routes["GET $path"] = handler }
    fun post(path: String, handler: (Request) -> Any?) { routes["POST $path"] = handler }
    fun delete(path: String, handler: (Request) -> Any?) { routes["DELETE $path"] = handler }

    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }
    fun find(name: String, key: String, value: Any): JsonObject? =
        list(name).map { it.asJsonObject }.firstOrNull { it.get(key)?.asString == value.toString() }
    fun newToken(): String = UUID.randomUUID().toString()

    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        url = "http://127.0.0.1:${server.address.port}/"
    }

    fun stop() = server.stop(0)

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/')
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val auth = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val query = parseForm(exchange.requestURI.rawQuery)
        val call = Request(exchange.requestMethod, path, query,
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(String(body)) else emptyMap(),
            body, type, auth ?: exchange.requestHeaders.getFirst("token") ?: query["token"]?.firstOrNull(), this)
        val handler = routes["${call.method} $path"] ?: routes["${call.method} ${path.substringBeforeLast('/')}/{id}"]
        val (status, reply) = try {
            if (handler == null) 404 to error("no endpoint ${call.method} $path", 404)
            else 200 to (handler(call)?.let { it as? Html ?: gson.toJsonTree(it) } ?: JsonObject())
        } catch (e: ApiError) {
            200 to error(e.message.orEmpty(), e.code).apply { if (e.parameters.isNotEmpty()) add("parameters", gson.toJsonTree(e.parameters)) }
        }
        val bytes = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", if (reply is Html) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The error fields a BaseRequest reads. */
    private fun error(message: String, code: Int): JsonObject =
        JsonObject().apply { addProperty("code", code); addProperty("message", message) }

    private fun parseForm(text: String?): Map<String, List<String>> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.map { it.split('=', limit = 2) }
            .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })
}
