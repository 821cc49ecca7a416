/*
 * Value type for HTTP request methods. Equality compares the method string, so HttpMethod("GET")
 * equals GET.
 */
package unnamed

data class HttpMethod(val value: String) {
    companion object {
        val GET = HttpMethod("GET")
        val POST = HttpMethod("POST")
        val PUT = HttpMethod("PUT")
        val PATCH = HttpMethod("PATCH")
        val DELETE = HttpMethod("DELETE")
        val HEAD = HttpMethod("HEAD")
        val OPTIONS = HttpMethod("OPTIONS")

        /**
         * Lists the seven predefined methods.
         */
        val ALL: List<HttpMethod> = listOf(GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS)
    }
}
