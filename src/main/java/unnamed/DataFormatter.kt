package unnamed

/**
 * Formats a value of type T into a String, shaped by ImageOptions.
 */
interface DataFormatter<T> {

    /**
     * This function prepares (formats) an [data] object of type [T] to an instance of a String.
     *
     * @param data: [T] - generic object that the function takes to transform into String
     * @param options: [ImageOptions] - options applied while formatting
     */
    fun format(data: T, options: ImageOptions): String?
}
