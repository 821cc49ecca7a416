package unnamed

import kotlinx.coroutines.DisposableHandle

/**
 * A handle whose dispose() releases what it holds; disposing twice does nothing more.
 */
typealias CoroutineScopeLike = DisposableHandle
