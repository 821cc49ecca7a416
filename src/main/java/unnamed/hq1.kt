package unnamed

/** Suspending source of a [Base]. */
interface hq1 {

  suspend fun a(): Base

  /**
   * Builds an hq1 from data of type T with the given options and loader.
   */
  fun interface a<T : Any> {

    fun a(
      data: T,
      options: ImageOptions,
      imageLoader: kg2
    ): hq1
  }
}
