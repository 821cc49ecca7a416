package unnamed

/**
 * A company's priority in the picker is the number of products the user has in its cart: any
 * puts it first, 0 means none.
 */
fun isPrioritized(priority: Int): Boolean = priority > 0

fun isSamePriority(priority: Int, other: Int): Boolean = priority == other
