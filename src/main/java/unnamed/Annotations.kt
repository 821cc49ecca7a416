/*
 * Gives every declaration or type one shared empty annotation set, which yields nothing when
 * iterated and prints as EMPTY.
 */
package unnamed

/**
 * The annotations on a declaration or type.
 */
interface Annotations : Iterable<Annotation> {
    companion object {
        private val EMPTY = object : Annotations {
            override fun iterator(): Iterator<Annotation> = emptyList<Annotation>().iterator()

            override fun toString(): String = "EMPTY"
        }

        fun empty(): Annotations = EMPTY
    }
}
