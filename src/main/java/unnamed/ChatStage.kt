/*
 * Names three chat stages, each with a predicate testing for that value.
 */
package unnamed

enum class ChatStage {
    FIRST, SECOND, THIRD;

    fun isFirst(): Boolean {
        return this == FIRST
    }

    fun isSecond(): Boolean {
        return this == SECOND
    }

    fun isThird(): Boolean {
        return this == THIRD
    }
}
