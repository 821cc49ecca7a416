package unnamed

import java.util.concurrent.locks.LockSupport

public open class SharedInstance {
	public val engine: CardActionListener2 = NoopCardActionListener()

	/** Parks the calling thread for up to [nanos], waiting for [blocker]. */
	public open fun park(blocker: Any, nanos: Long): Unit = LockSupport.parkNanos(blocker, nanos)

	public open fun unpark(thread: Thread): Unit = LockSupport.unpark(thread)

	/** Marks the start and the end of a thread's blocking wait; the default tracks nothing. */
	public open fun begin() {}

	public open fun end() {}

	public companion object {
		// The default lazy is synchronized, so all threads get one instance, built on first use.
		private val sharedInstance: SharedInstance by lazy { SharedInstance() }

		@JvmStatic
		fun getInstance(): SharedInstance = sharedInstance
	}
}
