/*
 * Model holding a hash string, typed as a BaseModel of String.
 */
package unnamed

class ContentHash(
    val hash: String
) : BaseModel<String>()
