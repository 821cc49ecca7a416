/*
 * A single stateless BaseModel value with no data of its own.
 */
package unnamed

object EmptyState2 : BaseModel<Any>()
