package unnamed

/**
 * Covariant in TYPE, so it can be passed where a supertype is expected.
 */
internal interface Identifiable<out TYPE> {

  val value: TYPE

  fun getId(): String
}
