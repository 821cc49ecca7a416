package unnamed

/**
 * Where a loaded image came from, fastest first.
 */
enum class DataSource { MEMORY_CACHE, MEMORY, DISK, NETWORK }
