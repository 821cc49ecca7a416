package unnamed

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName

/**
 * A client of the search service.
 */
interface SearchClient

/** A client that also knows its credentials. */
interface ClientCredentials : SearchClient, ApiCredentials

/** The credentials of a client, as given. */
class ClientCredentialsImpl(
    override val applicationID: ApplicationID,
    override val apiKey: APIKey
) : ClientCredentials

/**
 * The search client made by [createClient]: its credentials and every setting it was created
 * with.
 */
class SearchClientImpl(
    override val applicationID: ApplicationID,
    override val apiKey: APIKey,
    val connectTimeout: Long,
    val readTimeout: Long,
    val logLevel: LogLevel,
    val hosts: List<Host>,
    val headers: Map<String, String>?,
    val engine: HttpClientEngine?,
    val block: (HttpClientBuilder<*>.() -> Unit)?,
    val logger: LogSink,
) : ClientCredentials

/** A client bound to one index. */
interface IndexEndpoint : SearchClient

/** An index to search. */
interface SearchIndex

/** Where search results come from. */
interface SearchSource

/** Reads and writes one index's settings and records. */
interface IndexRepository

/** A transport of calls to the search hosts. */
interface Transport

/** Hands out a transport. */
interface TransportProvider

/** The same as [TransportProvider]. */
typealias TransportAdapter = TransportProvider

/** The endpoint of one index over [transport]. */
class IndexEndpointImpl(val transport: HttpTransport, val indexName: IndexName) : IndexEndpoint

/** The repository of one index over [transport]. */
class IndexRepositoryImpl(val transport: HttpTransport, val indexName: IndexName) : IndexRepository

/** One search host and whether it serves reads, writes or both. */
data class Host(val url: String, val callType: CallType? = null)

/** The hosts of an application: its read, write and shared load-balanced hosts. */
object DefaultHosts {
    fun hosts(applicationID: ApplicationID? = null): List<Host> = applicationID?.let {
        listOf(
            Host("${it.raw}-dsn.algolia.net", AccessMode.Read),
            Host("${it.raw}.algolia.net", AccessMode.Write),
        )
    }.orEmpty()
}

/** Whether request bodies are compressed. */
enum class CompressionMode { None, Gzip }

/** How much of its HTTP traffic a client logs. */
typealias ClientLogLevel = LogLevel

/** The log level clients get unless told otherwise: nothing. */
val mode: LogLevel get() = LogLevel.NONE

/** A client of one of the service's APIs. */
interface BaseClient
