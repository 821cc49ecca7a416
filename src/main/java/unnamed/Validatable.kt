package unnamed

/**
 * A model identified by a uuid; one read without it keeps the "-1" default and is not valid.
 */
interface Validatable {
    val uuid: String

    val isValid: Boolean
        get() = uuid != "-1"
}
