/*
 * Lists the orientations a screen can be set to, including ANY.
 */
package unnamed

enum class ScreenOrientation {
    PORTRAIT,
    LANDSCAPE,
    ANY,
}
