package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine as KtorClientEngine
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.plugins.HttpTimeout
import io.ktor.http.HeadersBuilder
import io.ktor.util.AttributeKey as KtorAttributeKey
import io.ktor.util.Attributes
import io.ktor.util.reflect.TypeInfo as KtorTypeInfo
import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/*
 * The ktor client types under the names the project's HTTP pieces use for them.
 */

/** A ktor client engine. */
typealias HttpClientEngine = KtorClientEngine

/** The same as [HttpClientEngine]. */
typealias ClientEngine = KtorClientEngine

/** The ktor client. */
typealias WebClient = HttpClient

/** The ktor client's configuration block receiver. */
typealias HttpClientBuilder<T> = io.ktor.client.HttpClientConfig<T>

typealias HttpClientCall = io.ktor.client.call.HttpClientCall
typealias HttpStatusCode = io.ktor.http.HttpStatusCode
typealias HttpProtocolVersion = io.ktor.http.HttpProtocolVersion
typealias GMTDate = io.ktor.util.date.GMTDate
typealias PipelineContext<S, C> = io.ktor.util.pipeline.PipelineContext<S, C>
typealias HttpResponsePipeline = io.ktor.client.statement.HttpResponsePipeline
typealias ClientResponse = io.ktor.client.statement.HttpResponse
typealias ContentType = io.ktor.http.ContentType
typealias OutgoingContent = io.ktor.http.content.OutgoingContent
typealias ContentConverterConfig = io.ktor.serialization.Configuration
typealias ContentTypeSpec = io.ktor.http.ContentType
typealias TextFormat = kotlinx.serialization.StringFormat
typealias FormatConverter = io.ktor.serialization.kotlinx.KotlinxSerializationConverter

/** An HTTP method. */
typealias RequestMethod = io.ktor.http.HttpMethod

/** Gathers a request's headers. */
typealias HeaderValuesBuilder = HeadersBuilder

/** The job a request runs under. */
typealias ExecutionJob = Job

/** Typed values by key, attached to a request. */
typealias KeyValueStore = Attributes

/** A key into a [KeyValueStore]. */
typealias StoreKey<T> = KtorAttributeKey<T>

/** A feature an engine may support, with its per-request settings of type [T]. */
typealias EngineCapability<T> = HttpClientEngineCapability<T>

/** The same as [EngineCapability]. */
typealias HttpClientCapability<T> = HttpClientEngineCapability<T>

/** The type of a request body, kept so converters can serialize it. */
typealias BodyTypeInfo = KtorTypeInfo

/** A store of request attributes; [concurrent] makes it safe to share between threads. */
fun KeyValueStore(concurrent: Boolean): KeyValueStore = Attributes(concurrent)

/** A new job for one request's work. */
fun newExecutionJob(): ExecutionJob = SupervisorJob()

/** The body of a request that sends nothing. */
val EmptyBody: io.ktor.http.content.OutgoingContent = io.ktor.client.utils.EmptyContent

/** Where a request keeps its body's type. */
val tagValueKey: StoreKey<BodyTypeInfo> = StoreKey("BodyTypeInfo")

/** The capability every engine is asked for: request timeouts. */
val DefaultCapability: HttpClientEngineCapability<*> get() = HttpTimeout

/** The request-timeout capability and its key. */
object TimeoutCapability {
    val KEY: HttpClientEngineCapability<HttpTimeout.HttpTimeoutCapabilityConfiguration> get() = HttpTimeout
}

/** Frees the dispatcher's threads when it owns any. */
fun CoroutineDispatcher.closeDispatcher() {
    (this as? Closeable)?.close()
}

/** A ktor content type, which the charset helpers extend. */
typealias ContentTypeHeader = io.ktor.http.ContentType

/** A header value with parameters. */
typealias ParameterizedHeaderValue = HeaderValueWithParameters

/** The ktor client. */
typealias HttpClient = io.ktor.client.HttpClient

/** One ktor call: its request and response. */
typealias ClientCall = io.ktor.client.call.HttpClientCall

/** A call whose response body was read in full and kept, so it can be read again. */
class SavedHttpCall(client: io.ktor.client.HttpClient) : io.ktor.client.call.HttpClientCall(client)

/** Bytes read in full from a channel, as a ktor packet. */
typealias ByteReadPacket = io.ktor.utils.io.core.ByteReadPacket

/** One ktor buffer chunk of a packet or channel. */
typealias ChunkBuffer = io.ktor.utils.io.core.internal.ChunkBuffer
