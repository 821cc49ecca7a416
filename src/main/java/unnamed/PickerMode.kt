/*
 * Declares a two-valued enum, ONE and TWO, with no other members.
 */
package unnamed

enum class PickerMode {
    ONE, TWO
}
