package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A flow that checks for cancellation on its own, so operators need not add their own checks.
 */
interface ChannelFlow<out T> : Flow<T>
