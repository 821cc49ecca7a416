/*
 * Detects Android once, by whether android.os.Build can be loaded.
 */
package unnamed

object AndroidDetector {
	val isAndroid: Boolean =
		runCatching { Class.forName("android.os.Build") }.isSuccess
}
