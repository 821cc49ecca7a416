/*
 * Adds a parse-stage response interceptor that turns a raw byte channel body into a
 * ContentInputStream whenever the caller asked for an InputStream.
 */
package unnamed

import io.ktor.client.statement.HttpResponseContainer
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import kotlinx.coroutines.Job

/**
 * Installs default transformers that allows use InputStream inside of [HttpResponse]
 */
public fun HttpClient.installDefaultTransformers() {
    responsePipeline.intercept(HttpResponsePipeline.Parse) { (info, body) ->
        if (body !is ByteReadChannel) return@intercept

        val channel = body as ByteReadChannel
        if (info.type == InputStream::class) {
            // The blocking stream takes the pipeline's Job as its parent. Passing this pipeline
            // context to the wrapper lets its close() complete the response.
            val inputStream = channel.toInputStream(context.coroutineContext[Job])
            val contentInputStream = ContentInputStream(inputStream, this)
            val result = HttpResponseContainer(info, contentInputStream)
            proceedWith(result)
        }
    }
}
