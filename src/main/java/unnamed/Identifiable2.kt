/*
 * Exposes an integer id, checked through isValidAndroidViewId.
 */
package unnamed

interface Identifiable2 {
	val id: Int

	fun isValid() = id.isValidAndroidViewId()
}
