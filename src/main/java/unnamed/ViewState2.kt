/*
 * Four screen states with stable integer codes; fromValue maps a code back, so 2 gives LOADING and
 * an unknown 9 gives CONTENT.
 */
package unnamed

enum class ViewState2(val value: Int) {
    CONTENT(0),
    EMPTY(1),
    LOADING(2),
    ERROR(3);

    fun isContent() = this == CONTENT

    fun isEmpty() = this == EMPTY

    fun isError() = this == ERROR

    fun isLoading() = this == LOADING

    companion object {
        private val DEFAULT = CONTENT

        /**
         * Renames the getter, whose JVM name would otherwise clash with getDefault below.
         */
        @get:JvmName("defaultState")
        val default: ViewState2
            get() = DEFAULT

        fun getDefault(): ViewState2 {
            return DEFAULT
        }

        fun fromValue(value: Int): ViewState2 {
            return values().firstOrNull { it.value == value }
                ?: getDefault()
        }
    }
}
