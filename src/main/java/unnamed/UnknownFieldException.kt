package unnamed

/**
 * The exception thrown for an unknown field.
 *
 * @param message A message indicating the unknown field
 */
internal class UnknownFieldException : InvalidInputException {
    public constructor(message: String) : super(message)
    /**
     * Builds the message from the index when no field name is available.
     */
    public constructor(index: Int) : this("An unknown field for index $index")
}
