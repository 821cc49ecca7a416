package unnamed

/**
 * One name=value parameter of a header value, e.g. q=0.8 in "text/html; q=0.8".
 */
data class HeaderValueParam(val name: String, val value: String)

/** The same as [HeaderValueParam]. */
typealias HeaderParam = HeaderValueParam

/** The same as [HeaderValueParam]. */
typealias HeaderParameter = HeaderValueParam
