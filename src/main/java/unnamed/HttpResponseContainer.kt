/*
 * Pairs a response object with the type it is expected to have.
 */
package unnamed

data class HttpResponseContainer(
    val expectedType: TypeInfo,
    val response: Any
)
