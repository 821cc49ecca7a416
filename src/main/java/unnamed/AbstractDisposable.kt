/*
 * Gives Disposable implementers no-op dispose and setInstance so each can override only what it
 * needs.
 */
package unnamed

abstract class AbstractDisposable<T : Any> : Disposable<T> {
    override fun dispose() {
    }

    override fun setInstance(instance: T?) {
    }
}
