/*
 * Two scaling choices, FILL and FIT, with no behavior attached here.
 */
package unnamed

enum class ScaleMode {
    FILL,
    FIT
}
