/*
 * Names six presentation styles as a closed set of enum constants.
 */
package unnamed

enum class PresentationStyle {
  SLIDEUP,
  MODAL,
  FULL,
  HTML_FULL,
  HTML,
  CONTROL
}
