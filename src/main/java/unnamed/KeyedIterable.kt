/*
 * Iterates elements of T and maps each one to a key of type K.
 */
package unnamed

interface KeyedIterable<T, K> {
  fun keyOf(element: T): K

  operator fun iterator(): Iterator<T>
}
