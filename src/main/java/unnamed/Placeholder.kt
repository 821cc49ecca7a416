/*
 * A sealed ViewState with one singleton variant, Empty, so a when over Placeholder needs one
 * branch.
 */
package unnamed

sealed class Placeholder : ViewState {
    object Empty : Placeholder()
}
