package unnamed

/**
 * One frame of a suspended call chain; callerFrame is the frame that called it, null at the top.
 */
interface CallerStackFrame {
    val callerFrame: CallerStackFrame?
}
