package unnamed

import org.koin.core.Koin as KoinRuntime
import org.koin.mp.KoinPlatformTools as KoinDefaults

/**
 * The default implementation fetches Koin from the default context on every call, without caching
 * it.
 */
interface KoinHolder {
    /**
     * Get current Koin instance from the default context
     * @return the Koin instance
     */
    fun getKoin(): KoinRuntime = KoinDefaults.defaultContext().get()
}
