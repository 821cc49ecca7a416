/*
 * A typed key whose equality and hash use only its name, so keys with equal names match whatever
 * their type argument.
 */
package unnamed

public class AttributeKey<T : Any> (public val name: String) {
    init {
        // An empty name fails construction with IllegalStateException, because check is used here.
        check(name.isNotEmpty()) {
            "Name can't be blank"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class must match, so a subclass instance never equals a base instance.
        if (other == null || this::class != other::class) {
            return false
        }

        other as AttributeKey<*>

        if (name != other.name) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "AttributeKey: $name"
}
