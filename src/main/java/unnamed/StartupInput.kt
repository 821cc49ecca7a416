package unnamed

/**
 * The model of presenters that start from no input: the empty state.
 */
typealias StartupInput = EmptyState2
