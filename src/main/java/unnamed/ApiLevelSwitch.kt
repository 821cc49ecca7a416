/*
 * Picks the random-number delegate by platform API level: when SDK_INT is 24 or higher, or cannot
 * be read, createDelegate returns a ModernAdapter; otherwise it returns the superclass's delegate.
 */
package unnamed

import kotlin.random.Random as Adapter
import unnamed.FallbackRandomSource as ModernAdapter
import unnamed.SuppressionHelper as BaseSwitch

internal open class ApiLevelSwitch(
) : BaseSwitch() {

    private fun isSdkAtLeast(apiLevel: Int): Boolean {
        // A missing SDK level counts as new enough, so the ModernAdapter is chosen whenever
        // Build.VERSION cannot be read.
        val sdkInt = BuildVersion.sdkInt ?: return true
        return sdkInt >= apiLevel
    }

    override fun createDelegate(): Adapter {
        return if (isSdkAtLeast(24)) {
            ModernAdapter()
        } else {
            super.createDelegate()
        }
    }

    // Reads SDK_INT reflectively; null when it is unavailable or not positive.
    private object BuildVersion {
        /**
         * Object initialization runs on first access, so the reflective lookup happens once and
         * later calls reuse the cached value.
         */
        val sdkInt: Int? = readSdkInt()?.takeIf { it > 0 }

        private fun readSdkInt(): Int? {
            return runCatching {
                val versionClass = Class.forName("android.os.Build\$VERSION")
                versionClass.getField("SDK_INT").get(null) as? Int
            }.getOrNull()
        }
    }
}
