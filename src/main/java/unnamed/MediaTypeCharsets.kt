package unnamed

import java.nio.charset.Charset

/** Returns the charset named by the `charset` parameter, or null if it is missing or not supported. */
public fun ParameterizedHeaderValue.charsetOrNull(): Charset? =
	getParameter("charset")?.let {
		// Invalid and unsupported names both throw IllegalArgumentException subclasses, so either
		// gives null.
		try {
			Charset.forName(it)
		} catch (e: IllegalArgumentException) {
			null
		}
	}

/** Sets the `charset` parameter unless this is application/json. */
public fun ContentTypeHeader.withCharsetUnlessJson(charset: Charset): ContentTypeHeader {
	// The comparison ignores case, so "Application/JSON" is returned unchanged.
	if (contentType.lowercase() == "application" && contentSubtype.lowercase() == "json") {
		return this
	}
	return withParameter("charset", charset.name())
}

public fun ContentTypeHeader.withCharset(charset: Charset): ContentTypeHeader =
	withParameter("charset", charset.name())
