package unnamed

/**
 * The default implementation fetches Koin from the default context on every call, without caching
 * it.
 */
interface KoinHolder {
    /**
     * Get current Koin instance from the default context
     * @return the Koin instance
     */
    fun getKoin(): KoinRuntime = KoinDefaults.context().get()
}
