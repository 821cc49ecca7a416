package unnamed

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.KoinContext
import org.koin.core.error.KoinAppAlreadyStartedException

object KoinManager: KoinContext {

    private var koinApplication: KoinApplication? = null

    private var koin: Koin? = null

    override fun get(): Koin {
        // Fails until startKoin has run.
        return koin ?: error("KoinApplication has not been started")
    }

    /**
     * Synchronized so two concurrent starts cannot both pass the started check. The app is
     * registered before appDeclaration runs, so any second start throws, even if the declaration
     * failed.
     */
    override fun startKoin(appDeclaration: (KoinApplication) -> Unit): KoinApplication = synchronized(this) {
        val koinApplication = KoinApplication.init()
        startKoinApplication(koinApplication)
        appDeclaration(koinApplication)
        koinApplication
    }

    private fun startKoinApplication(koinApplication: KoinApplication) {
        if (koin != null) {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
        this.koinApplication = koinApplication
        koin = koinApplication.koin
    }

}
