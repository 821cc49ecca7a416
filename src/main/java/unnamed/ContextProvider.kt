package unnamed

import android.content.Context
import org.koin.core.context.GlobalContext

/** Gives classes built outside a screen the context they read resources from. */
interface ContextProvider<T> {
    fun get(): T
}

/** The app's context, as the DI container holds it. */
object AndroidContextProvider : ContextProvider<Context> {
    override fun get(): Context = GlobalContext.get().get()
}
