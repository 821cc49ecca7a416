package unnamed

/**
 * Callback that disposes the wrapped object and ignores the throwable, even a null one.
 */
internal class DisposeOnCancel(private val disposable: CoroutineScopeLike) :
    Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {
        disposable.dispose()
    }
}
