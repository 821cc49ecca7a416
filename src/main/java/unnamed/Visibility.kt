/*
 * Lists four visibility levels; their ordinals run from 0 to 3 in declared order.
 */
package unnamed

enum class Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
