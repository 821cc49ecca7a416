package unnamed

import kotlinx.coroutines.Deferred

/** A running load that completes with its value. */
typealias Job2<T> = Deferred<T>

/** What an image load ends with. */
typealias ImageSource = ImageResult
