/*
 * Holds one token in a volatile field, filled from the provider's cache when setProvider runs or
 * by a fresh load. setProvider must come before fetchToken or refreshToken, or the lateinit
 * provider throws.
 */
package unnamed

class AuthTokenStore : TokenStore {
    private lateinit var provider: TokenProvider

    @Volatile
    private var token = NO_TOKEN
        private set

    override fun fetchToken(): String {
        token = provider.loadToken()
        return token
    }

    override fun setProvider(provider: CachingTokenProvider) {
        this.provider = provider
        token = provider.cachedToken()
    }

    override fun refreshToken() {
        // Loads only while the NO_TOKEN sentinel is held, so an existing token is never replaced
        // here.
        if (!hasToken()) fetchToken()
    }

    override fun getToken() = token

    override fun clearToken() {
        token = NO_TOKEN
    }

    override fun hasToken(): Boolean {
        return token != NO_TOKEN
    }

    override fun hasProvider(): Boolean = this::provider.isInitialized

    companion object {
        private const val NO_TOKEN = ""
    }
}
