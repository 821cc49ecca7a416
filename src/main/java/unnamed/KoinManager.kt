/*
 * Holds the one global Koin instance for the process. Starting stores the application and its
 * Koin, and get fails until that is done. stopKoin closes Koin and clears both fields, so the app
 * can be started again. Start, stop and module loading are synchronized on this object.
 */
package unnamed

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.KoinContext
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.module.Module

object KoinManager: KoinContext {

    private var koinApplication: KoinApplication? = null

    private var koin: Koin? = null

    override fun get(): Koin {
        return koin ?: error("KoinApplication has not been started")
    }

    /**
     * The app is registered before appDeclaration runs, and eager instances are created after it,
     * so they can use the modules the declaration adds.
     */
    override fun startKoin(appDeclaration: (KoinApplication) -> Unit): KoinApplication = synchronized(this) {
        val koinApplication = KoinApplication.init()
        startKoinApplication(koinApplication)
        appDeclaration(koinApplication)
        koinApplication.createEagerInstances()
        koinApplication
    }

    private fun startKoinApplication(koinApplication: KoinApplication) {
        // A second start without stopKoin in between throws, and the stored application stays as
        // it was.
        if (koin != null) {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
        this.koinApplication = koinApplication
        koin = koinApplication.koin
    }

    /**
     * Unlike get, this returns null before start or after stop instead of throwing.
     */
    override fun getOrNull(): Koin? = koin

    override fun startKoin(koinApplication: KoinApplication): KoinApplication = synchronized(this) {
        startKoinApplication(koinApplication)
        koinApplication
    }

    override fun stopKoin() = synchronized(this) {
        koin?.close()
        koin = null
        koinApplication = null
    }

    override fun loadKoinModules(module: Module, createEagerInstances: Boolean) = loadKoinModules(listOf(module), createEagerInstances)

    /**
     * This goes through get, so loading modules before start throws.
     */
    override fun loadKoinModules(modules: List<Module>, createEagerInstances: Boolean) = synchronized(this) {
        get().loadModules(modules, createEagerInstances = createEagerInstances)
    }

    override fun unloadKoinModules(module: Module) = unloadKoinModules(listOf(module))

    override fun unloadKoinModules(modules: List<Module>) = synchronized(this) { get().unloadModules(modules) }

}
