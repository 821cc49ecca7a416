/*
 * Mutable cursor pairing a nullable queue reference with an integer index.
 */
package unnamed

interface ListCursor {
    var current: IndexedPriorityQueue<*>?
    var index: Int
}
