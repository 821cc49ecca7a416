package unnamed

abstract class BaseViewModel {

    // coroutine scope
    private val scope: Lazy<CoroutineScope> =
        lazy { CloseableCoroutineScope(wo5.b() + s91.c()) }
    open fun currentScope(): CoroutineScope {
        return scope.value
    }

    fun onCleared() = Unit

    fun clear() {
        (currentScope() as? CloseableCoroutineScope)?.close()
        onCleared()
    }
}
