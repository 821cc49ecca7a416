package unnamed

import org.koin.core.qualifier.Qualifier

/**
 * The Koin component the help-desk SDK's views and handlers resolve from; the SDK's module is
 * loaded into the app's Koin (see com.melvinia.beacon.a).
 */
typealias KoinComponent = org.koin.core.component.KoinComponent

/** The same component under the name the picture holder implements. */
typealias KoinComponent2 = org.koin.core.component.KoinComponent

interface BeaconKoinComponent : org.koin.core.component.KoinComponent {
    override fun getKoin(): org.koin.core.Koin = org.koin.core.context.GlobalContext.get()
}
interface IsolatedKoinComponent : org.koin.core.component.KoinComponent
interface KoinViewComponent : org.koin.core.component.KoinComponent

inline fun <reified T : Any> org.koin.core.component.KoinComponent.inject(qualifier: Qualifier? = null): Lazy<T> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<T>(qualifier) }
