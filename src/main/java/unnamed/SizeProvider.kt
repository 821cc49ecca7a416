/*
 * Supplies a fixed Size2 through the suspending SizeSource call, which never actually suspends.
 */
package unnamed

data class SizeProvider(
  @JvmField val size: Size2,
) : SizeSource {
  override suspend fun size(): Size2 = size
}
