/*
 * Runtime exception that keeps the OkHttp Response and puts its status code and message in the
 * text.
 */
package unnamed

import okhttp3.Response

class HttpErrorException(val response: Response) : RuntimeException("HTTP ${response.code}: ${response.message}")
