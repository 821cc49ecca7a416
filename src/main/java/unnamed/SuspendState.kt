/*
 * Declares three named constants whose ordinals follow declaration order, 0 to 2.
 */
package unnamed

enum class SuspendState {
         COROUTINE_SUSPENDED,

         UNDECIDED,

         RESUMED,
}
