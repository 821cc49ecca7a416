package unnamed

public interface TimeSource {
    /**
     * Starts measuring time.
     */
    public fun markNow(): TimeMark

    /**
     * A time source backed by [nowReading].
     */
    public object MonotonicTimeSource : TimeSource {
        override fun markNow(): TimeMark = ValueTimeMark(nowReading())

        /**
         * Returns the current reading of [SystemTimeReader].
         */
        public fun nowReading(): Long = SystemTimeReader.read()

        override fun toString(): String = SystemTimeReader.toString()

        /**
         * Holds only the raw reading; as an inline class it avoids an allocation where it is not
         * boxed.
         */
        public inline class ValueTimeMark(
            private val reading: Long
        ) : TimeMark
    }
}
