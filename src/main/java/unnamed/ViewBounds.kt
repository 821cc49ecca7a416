package unnamed

/**
 * The size an image is loaded for: a view's own size, or none given.
 */
enum class ViewBounds { AUTO, NO_BOUNDS }
