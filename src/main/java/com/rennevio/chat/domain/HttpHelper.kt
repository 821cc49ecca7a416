/*
 * Performs blocking GET and form-encoded POST requests over HttpURLConnection and reports the
 * outcome through a callback instead of a return value. Both methods open a connection, apply the
 * shared timeouts and read the status code. A 200 reply is read in full as UTF-8 text and passed
 * as success. Any other code becomes a LOGIN-scoped ChatProviderError carrying that code. An
 * IOException while connecting or reading becomes a "Couldn't connect" failure, and the caller's
 * thread is blocked until a reply or a timeout.
 */
package com.rennevio.chat.domain

import com.rennevio.chat.ChatProviderError
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

internal object HttpHelper {

    fun get(url: String, callback: (result: Result<String>) -> Unit) {
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = CONNECT_TIMEOUT_MS
            connection.readTimeout = READ_TIMEOUT_MS

            // Reading responseCode sends the request and waits for the status line, so connect and
            // read timeouts surface here as IOException.
            val result = connection.responseCode

            // Only 200 counts as success, so a 201 or 204 reply is reported as a failure with that
            // code.
            when (result) {
                HttpURLConnection.HTTP_OK -> {
                    val response = InputStreamReader(connection.inputStream, Charsets.UTF_8).readText()
                    connection.inputStream.close()

                    callback.invoke(Result.success(response))
                }
                else -> {
                    callback.invoke(Result.failure(ChatProviderError(
                        ChatProviderError.Scope.LOGIN,
                        "Got error code ${result} from server")
                    ))
                }
            }

            connection.disconnect()

        } catch (e: IOException) {
            // connection is still null when the URL itself is malformed, because that
            // MalformedURLException is an IOException thrown before assignment.
            connection?.disconnect()
            val chatProviderError = ChatProviderError(ChatProviderError.Scope.LOGIN, "Couldn't connect")
            callback.invoke(Result.failure(chatProviderError))
        }
    }

    /**
     * Each key and value is URL-encoded and the pairs are joined with "&", so {"a b": "x&y"} is
     * sent as "a+b=x%26y". An empty map sends an empty body.
     */
    fun post(url: String, headers: Map<String, String> = mapOf(), params: Map<String, String> = mapOf(), callback: (result: Result<String>) -> Unit) {
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.connectTimeout = CONNECT_TIMEOUT_MS
            connection.readTimeout = READ_TIMEOUT_MS
            connection.doInput = true
            connection.doOutput = true

            // Headers must be set before outputStream is opened, because HttpURLConnection rejects
            // request properties once it has connected.
            for ((key, value) in headers) {
                connection.setRequestProperty(key, value)
            }

            val wr = OutputStreamWriter(connection.outputStream)
            wr.write(params.map { (key, value) -> "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}" }.joinToString("&"))
            // The writer is flushed and closed here. Reading the status below is what completes the
            // request.
            wr.flush()
            wr.close()

            val result = connection.responseCode

            when (result) {
                HttpURLConnection.HTTP_OK -> {
                    val response = InputStreamReader(connection.inputStream, Charsets.UTF_8).readText()
                    connection.inputStream.close()

                    callback.invoke(Result.success(response))
                }
                else -> {
                    callback.invoke(Result.failure(ChatProviderError(
                        ChatProviderError.Scope.LOGIN,
                        "Got error code ${result} from server")
                    ))
                }
            }

            connection.disconnect()

        } catch (e: IOException) {
            connection?.disconnect()
            val chatProviderError = ChatProviderError(ChatProviderError.Scope.LOGIN, "Couldn't connect")
            callback.invoke(Result.failure(chatProviderError))
        }
    }
}
