package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UrlHostRewriter(private val beaconDataStore: BeaconDatastore) {
    companion object {
        private const val COOKIE_COMPLIANCE_HOST = "cookie-compliance-url.com"

        private const val COOKIE_COMPLIANCE_URL = "https://$COOKIE_COMPLIANCE_HOST/"
    }

    /**
     * The docs site's domain; empty when the beacon has none, and rewriteUrl treats blank as "no
     * rewrite host".
     */
    private val rewriteHost: String
        get() = beaconDataStore.docsUrl

    /**
     * Rewrites a URL by replacing the host with the stored rewrite host.
     * If rewriting is not necessary, it will return the original URL.
     * If rewriting is necessary, but a rewriteHost has not been provided, it will return null.
     * If the URL is invalid, it will return null.
     *
     * @param url The URL to rewrite.
     * @return The rewritten URL or null.
     */
    fun rewriteUrl(url: String): String? {
        val httpUrl = url.toHttpUrlOrNull() ?: return null
        return when {
            // HttpUrl normalises the bare host to a trailing "/", so the compliance root with or
            // without the slash always yields null and is never rewritten.
            httpUrl.isCookieComplianceUrl() -> null
            httpUrl.isCookieComplianceHost() -> {
                if (rewriteHost.isNotBlank()) {
                    // Only the host changes; the scheme, path and query are kept.
                    httpUrl
                        .newBuilder()
                        .host(rewriteHost)
                        .build()
                        .toString()
                } else {
                    null
                }
            }
            else -> url
        }
    }

    /**
     * Fetches the linked article from the map of linked articles.
     *
     * @param url The URL to rewrite.
     * @param linkedArticleUrls The map of linked articles.
     * @return The linked article for the given URL or null.
     */
    fun resolveLinkedArticle(
        url: String,
        linkedArticleUrls: Map<String, String>
    ): String? {
        val rewrittenUrl = rewriteUrl(url)
        // When rewriteUrl returns null (an invalid URL, the compliance root, or no host set), the
        // lookup falls back to the original URL.
        return linkedArticleUrls[rewrittenUrl ?: url]
    }

    private fun HttpUrl.isCookieComplianceUrl(): Boolean {
        return toString() == COOKIE_COMPLIANCE_URL
    }

    private fun HttpUrl.isCookieComplianceHost(): Boolean {
        return host == COOKIE_COMPLIANCE_HOST
    }
}
