/*
 * Fetches the config from the repository for the given source and wraps the outcome in a
 * ConfigResult instead of throwing.
 */
package unnamed

import com.melvinia.beacon.internal.core.model.BeaconConfigApi

class GetConfigUseCase(private val beaconRepository: BeaconRepository) {

    sealed class ConfigResult {
        data class Success(val beaconConfig: BeaconConfigApi) : ConfigResult()
        data class Error(val exception: Exception) : ConfigResult()
    }

    suspend operator fun invoke(source: ConfigSource = ConfigSource.DEFAULT): ConfigResult {
        return try {
            val config = beaconRepository.fetchConfig(source)
            if (config.isValid()) {
                ConfigResult.Success(config)
            } else {
                // An invalid config from CACHE triggers one REMOTE_ONLY fetch, whose result counts
                // as success without a validity check; an invalid config from any other source
                // fails with ConfigNotCachedException.
                if (source == ConfigSource.CACHE) {
                    // try fetching fresh content
                    val configFreshResponse = beaconRepository.fetchConfig(ConfigSource.REMOTE_ONLY)
                    ConfigResult.Success(configFreshResponse)
                } else {
                    throw ConfigNotCachedException()
                }
            }
        } catch (error: Exception) {
            ConfigResult.Error(error)
        }
    }

}
