package unnamed

/**
 * The screens' load state (CONTENT, EMPTY, LOADING, ERROR) is [ViewState2].
 */
typealias LoadState = ViewState2

typealias ScreenState = ViewState2
