/*
 * Model holding an integer id that defaults to -1 when none is given.
 */
package unnamed

class TaskId(val id: Int = -1) : BaseModel<String>()
