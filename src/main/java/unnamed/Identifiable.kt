/*
 * Describes a type with a string id and a default value.
 */
package unnamed

interface Identifiable<out TYPE> {

  val defaultValue: TYPE

  val id: String
}
