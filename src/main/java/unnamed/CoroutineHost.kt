/*
 * Declares an HTTP message that is also a coroutine scope. It takes its coroutine context from
 * delegate, so coroutines launched on it share that call's context. state holds the HttpMethod,
 * and target holds the request Url.
 */
package unnamed

import io.ktor.http.HttpMessage as CoroutineHelper
import io.ktor.http.HttpMethod as HostState
import io.ktor.http.Url as HostTarget
import kotlinx.coroutines.CoroutineScope
import unnamed.ClientCall as CoroutineDelegate
import kotlin.coroutines.CoroutineContext

interface CoroutineHost : CoroutineHelper, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = this.delegate.coroutineContext

    val state: HostState
    val coroutines: KeyedStore
    val delegate: CoroutineDelegate
    val target: HostTarget

}
