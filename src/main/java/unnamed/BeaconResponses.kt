package unnamed

import retrofit2.HttpException
import retrofit2.Response

/**
 * The response when it is a 2xx; any other status throws [HttpException].
 */
fun <T> Response<T>.parseResponse(): Response<T> = if (isSuccessful) this else throw HttpException(this)

fun <T> Response<T>.bodyOrThrow(): T = body() ?: throw HttpException(this)

/**
 * The body of a docs response, after the docs cookies it sets are kept.
 */
fun <T> Response<T>.mapResponse(cookiePersister: CookiePersister): T {
    cookiePersister.persist(headers().values("Set-Cookie"))
    return bodyOrThrow()
}

/**
 * The docs cookies kept between visits.
 */
interface CookieStore {
    val cookieHeader: String
    var docsVisit: String
    var docsSessionId: String
    val hasAnyCookie: Boolean
}

/**
 * Keeps the docs session and visit cookies a response sets.
 */
class CookiePersister(private val store: CookieStore) {
    fun persist(setCookies: List<String>) {
        setCookies.map { it.substringBefore(';').split('=', limit = 2) }.filter { it.size == 2 }.forEach { (name, value) ->
            when (name.trim()) {
                "beacon_docs_session_id" -> store.docsSessionId = value
                "beacon_docs_visit" -> store.docsVisit = value
            }
        }
    }
}
