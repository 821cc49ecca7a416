package unnamed

/**
 * A presenter view's channel for one-shot events; the same contract as [ContentView].
 */
typealias Sink<T> = ContentView<T>
