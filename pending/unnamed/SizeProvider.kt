package unnamed

/**
 * The value given at construction is the only one b() ever returns.
 */
data class SizeProvider(
  @JvmField val size: kg5,
) : og5 {
  /**
   * This returns the stored size immediately and never suspends on other work.
   */
  override suspend fun b(): kg5 = size
}
