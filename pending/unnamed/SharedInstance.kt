package unnamed

public open class SharedInstance {
	public val engine: CardActionListener2 = NoopCardActionListener()

	public companion object {
		// The default lazy is synchronized, so all threads get one instance, built on first use.
		private val instance: SharedInstance by lazy { SharedInstance() }

		@JvmStatic
		fun getInstance(): SharedInstance = instance
	}
}
