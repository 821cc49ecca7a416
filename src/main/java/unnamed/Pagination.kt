package unnamed

/** Where the next page of a list starts, and whether one is expected. */
class Pagination(val hastNext: Boolean = true, val offset: Int = 0)
