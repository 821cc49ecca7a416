package unnamed

/**
 * The application-wide scope MVI reducers are configured with.
 */
typealias AppCoroutineScope = kotlinx.coroutines.CoroutineScope
