package unnamed

/**
 * A presenter's view that shows server or validation messages as text.
 */
interface MessageView : MessageSink
