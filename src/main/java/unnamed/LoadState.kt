package unnamed

/**
 * Four load states; nothing here enforces transitions between them.
 */
enum class LoadState { Ready, NotReady, Done, Failed }
