/*
 * Reports the app version as a fixed 1.7.0 value.
 */
package unnamed

import kotlin.KotlinVersion as AppVersion

object AppVersions {
    @JvmStatic
    fun getVersion(): AppVersion {
        return AppVersion(1, 7, 0)
    }
}
