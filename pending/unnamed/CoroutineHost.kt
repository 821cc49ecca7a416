package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface CoroutineHost : CoroutineHelper, CoroutineScope {
    /**
     * The context is read from delegate on each access, so implementers supply delegate rather
     * than a context.
     */
    override val coroutineContext: CoroutineContext
        get() = this.delegate.coroutineContext

    val state: HostState
    val coroutines: KeyedStore
    val delegate: CoroutineDelegate
    val target: HostTarget

}
