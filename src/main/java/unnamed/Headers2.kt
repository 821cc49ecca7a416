package unnamed

/**
 * Header values are read through the members inherited from StringValues.
 */
interface Headers2 : StringValues {

    /**
     * Holds the default headers value, an empty collection.
     */
    public companion object Companion {
        /**
         * An implementation of [Headers2] that contains no headers.
         */
        public val defaultValue: Headers2 = EmptyHeaders
    }

}
