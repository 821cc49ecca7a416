package unnamed

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import java.io.Closeable

/**
 * Sends the search client's requests to its hosts with the client's settings and the app's
 * credentials ([config]); [request] answers with the host's response.
 */
interface HttpTransport : HttpClientConfig {
    val config: ApiCredentials

    suspend fun request(
        method: HttpMethod,
        callType: CallType,
        path: String,
        requestOptions: RequestOptions?,
        body: String?
    ): HttpResponse
}

/** The application and key every request is signed with. */
interface ApiCredentials {
    val applicationID: ApplicationID
    val apiKey: APIKey
}

/** Writes request bodies; [close] frees what it holds. */
interface BodyWriter : Closeable

/** Told of each HTTP call a client makes. */
interface HttpEventListener

/** One outgoing request of type [T], as handed to a client's request listener. */
interface HttpRequest<T>

/** Per-request options of the search client: extra headers, URL parameters and a body. */
typealias RequestOptions = com.algolia.search.transport.RequestOptions

/** Whether a call reads or writes, which picks its timeout. */
typealias CallType = AccessMode

/** What sending insights events answers. */
typealias InsightsResponse = HttpResponse

/*
 * The transport's settings under the names the insights client uses for them.
 */
typealias TransportConfiguration = HttpClientConfig
typealias RequestEvent<T> = HttpRequest<T>
typealias RequestInterceptor = Interceptor
typealias LoggingLevel = LogLevel
typealias RequestSettings = RequestData
typealias ClientEventListener = HttpEventListener
