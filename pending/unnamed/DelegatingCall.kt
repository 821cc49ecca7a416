/*
 * Wraps a CoroutineHost and reads every property from the origin host on each access, except
 * delegate, which returns the given ClientCall.
 */
package unnamed

internal class DelegatingCall(
    private val call: ClientCall,
    private val origin: CoroutineHost
) :
    CoroutineHost {

    override val scopeState: HttpMethod
        get() = origin.scopeState
    override val helper: KeyedStore
        get() = origin.helper
    override val headers: Headers2
        get() = origin.headers
    override val delegate: ClientCall
        get() = call
    override val coroutineContext: CoroutineContext
        get() = origin.coroutineContext
    override val settings: RequestSettings
        get() = origin.settings
}
