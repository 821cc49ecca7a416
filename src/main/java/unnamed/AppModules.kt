/*
 * Builds the Koin dependency graph for the app and exposes it as lists of modules. The data and
 * payment modules are written out by hand. Each definition wraps a construction lambda in a
 * BeanDefinition, keys it by type, qualifier and scope through indexKey, and stores an instance
 * factory under that key. Singletons are also queued for eager creation when their module is
 * createdAtStart. The later modules use the DSL shorthands, and appModules joins every list into
 * one.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Product
import com.syvolix.client.domain.model.SearchSuggestion
import com.syvolix.client.domain.model.UserList
import com.rennevio.chat.ChatProvider
import com.rennevio.chat.stream.StreamChatProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory as BeanDefinitionFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module as ComponentModule
import org.koin.dsl.module as createModule

/**
 * Root-scope singletons for platform services. Each one is built lazily on its first lookup,
 * unless the module is created at start.
 */
private val dataModule: ComponentModule = createModule {

    // androidContext() reads the Context given to Koin at start, so resolving this without that
    // setup fails.
    val mI: Scope.(ParametersHolder) -> AppPreferences = { AppPreferences(androidContext()) }
    val bean = BeanDefinition(ScopeRegistry.rootScopeQualifier, AppPreferences::class, null, mI, Kind.Singleton, emptyList())
    // The key joins the primary type, the qualifier (none here) and the root scope qualifier.
    // Another unqualified AppPreferences definition in the root scope would land on the same key.
    val key = indexKey(bean.primaryType, null, ScopeRegistry.rootScopeQualifier)
    // SingleInstanceFactory runs the lambda once and hands back that same instance on every later
    // get.
    val factory = SingleInstanceFactory(bean)
    add(key, factory)
    // Singletons of a module created at start are instantiated eagerly
    if (createdAtStart) {
        eagerInstances.add(factory)
    }
    KoinDefinition(this, factory)

    // The lambda returns an existing value rather than constructing one, so the factory only
    // exposes it under the PushMessagingProvider type.
    val mI1: Scope.(ParametersHolder) -> PushMessagingProvider = { FcmTokenProvider }
    val bean1 = BeanDefinition(ScopeRegistry.rootScopeQualifier, PushMessagingProvider::class, null, mI1, Kind.Singleton, emptyList())
    val key1 = indexKey(bean1.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val factory1 = SingleInstanceFactory(bean1)
    add(key1, factory1)
    if (createdAtStart) {
        eagerInstances.add(factory1)
    }
    KoinDefinition(this, factory1)

    val mI2: Scope.(ParametersHolder) -> IdProvider = { AndroidDeviceIdProvider(androidContext()) }
    val bean2 = BeanDefinition(ScopeRegistry.rootScopeQualifier, IdProvider::class, null, mI2, Kind.Singleton, emptyList())
    val key2 = indexKey(bean2.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val factory2 = SingleInstanceFactory(bean2)
    add(key2, factory2)
    if (createdAtStart) {
        eagerInstances.add(factory2)
    }
    KoinDefinition(this, factory2)

    // Registered under Subscription, so callers must ask for Subscription to receive the
    // LocationTracker; a lookup by LocationTracker finds nothing here.
    val mI3: Scope.(ParametersHolder) -> Subscription = { LocationTracker(androidContext()) }
    val bean3 = BeanDefinition(ScopeRegistry.rootScopeQualifier, Subscription::class, null, mI3, Kind.Singleton, emptyList())
    val key3 = indexKey(bean3.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val factory3 = SingleInstanceFactory(bean3)
    add(key3, factory3)
    if (createdAtStart) {
        eagerInstances.add(factory3)
    }
    KoinDefinition(this, factory3)

    val mI4: Scope.(ParametersHolder) -> LocationResolver = { GeocoderLocationResolver(androidContext()) }
    val bean4 = BeanDefinition(ScopeRegistry.rootScopeQualifier, LocationResolver::class, null, mI4, Kind.Singleton, emptyList())
    val key4 = indexKey(bean4.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val factory4 = SingleInstanceFactory(bean4)
    add(key4, factory4)
    if (createdAtStart) {
        eagerInstances.add(factory4)
    }
    KoinDefinition(this, factory4)

    val mI6: Scope.(ParametersHolder) -> PhoneI18n = { AndroidPhoneI18n }
    val bean6 = BeanDefinition(ScopeRegistry.rootScopeQualifier, PhoneI18n::class, null, mI6, Kind.Singleton, emptyList())
    val key6 = indexKey(bean6.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val factory6 = SingleInstanceFactory(bean6)
    add(key6, factory6)
    if (createdAtStart) {
        eagerInstances.add(factory6)
    }
    KoinDefinition(this, factory6)

    val mI7: Scope.(ParametersHolder) -> ContextProvider<Context> = { AndroidContextProvider }
    // Only the raw ContextProvider class goes into the key, because the generic argument is
    // erased. A lookup for ContextProvider with any type argument reaches this definition.
    val bean7 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ContextProvider::class, null, mI7, Kind.Singleton, emptyList())
    val key7 = indexKey(bean7.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val factory7 = SingleInstanceFactory(bean7)
    add(key7, factory7)
    if (createdAtStart) {
        eagerInstances.add(factory7)
    }
    KoinDefinition(this, factory7)

    // The debug flag is read once, when the singleton is first created, and not on each lookup.
    val mI8: Scope.(ParametersHolder) -> ChatProvider = {
        StreamChatProvider(androidContext(), MainThread2.isDebug())
    }
    val bean8 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ChatProvider::class, null, mI8, Kind.Singleton, emptyList())
    val key8 = indexKey(bean8.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val factory8 = SingleInstanceFactory(bean8)
    add(key8, factory8)
    if (createdAtStart) {
        eagerInstances.add(factory8)
    }
    KoinDefinition(this, factory8)

    val mI9: Scope.(ParametersHolder) -> AppConfig = { AppConfig }
    val bean9 = BeanDefinition(ScopeRegistry.rootScopeQualifier, AppConfig::class, null, mI9, Kind.Singleton, emptyList())
    val key9 = indexKey(bean9.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val factory9 = SingleInstanceFactory(bean9)
    add(key9, factory9)
    if (createdAtStart) {
        eagerInstances.add(factory9)
    }
    KoinDefinition(this, factory9)

    val mI10: Scope.(ParametersHolder) -> ColorResourceProvider = { ColorResourceProvider(androidContext()) }
    val bean10 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ColorResourceProvider::class, null, mI10, Kind.Singleton, emptyList())
    val key10 = indexKey(bean10.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val factory10 = SingleInstanceFactory(bean10)
    add(key10, factory10)
    if (createdAtStart) {
        eagerInstances.add(factory10)
    }
    KoinDefinition(this, factory10)
}

/**
 * Activity-bound definitions, all Kind.Factory, so every get builds a new object around the
 * Activity the caller passes.
 */
private val paymentModule: ComponentModule = createModule {
    // The caller must pass the Activity as parameter 0. elementAt fails if it is missing or of
    // another type.
    val mI: Scope.(ParametersHolder) -> HistoryNavigator = { params ->
        ActivityNavigator(
            params.elementAt(0, Activity::class),
            get(AnalyticsManager::class, null, null),
            get(AppPreferences::class, null, null)
        )
    }
    val scopeQualifier = ScopeRegistry.rootScopeQualifier
    val bean = BeanDefinition(
        scopeQualifier,
        HistoryNavigator::class,
        null,
        mI,
        Kind.Factory,
        emptyList()
    )
    val key = indexKey(bean.primaryType, null, scopeQualifier)
    // Factories are never added to eagerInstances, since each instance needs caller parameters.
    val factory = BeanDefinitionFactory(bean)
    add(key, factory)
    KoinDefinition(this, factory)

    // This qualifier separates the two PaymentProcessor definitions. A lookup must pass the
    // matching qualifier to choose one.
    val stripeQualifier = nameOfAlt("stripe")
    val mI2: Scope.(ParametersHolder) -> PaymentProcessor = { params ->
        StripePaymentHandler(
            params.elementAt(0, ComponentActivity::class),
            get(TaskExecutor::class, null, null),
            get(CheckoutTask2::class, null, null),
            get(CardTokenizer::class, null, null),
            get(SetPaymentMethodTask::class, null, null),
            get(PhoneNumberFormatter::class, null, null),
            get(ContextProvider::class, null, null)
        )
    }
    val scopeQualifier2 = ScopeRegistry.rootScopeQualifier
    val bean2 = BeanDefinition(
        scopeQualifier2,
        PaymentProcessor::class,
        stripeQualifier,
        mI2,
        Kind.Factory,
        emptyList()
    )
    // The qualifier is part of the key, so this PaymentProcessor and the processout one don't
    // overwrite each other.
    val key2 = indexKey(bean2.primaryType, stripeQualifier, scopeQualifier2)
    val factory2 = BeanDefinitionFactory(bean2)
    add(key2, factory2)
    KoinDefinition(this, factory2)

    val processOutQualifier = nameOfAlt("processout")
    val mI3: Scope.(ParametersHolder) -> PaymentProcessor = { params ->
        val activity: ComponentActivity = params.elementAt(0, ComponentActivity::class)
        val checkoutTask: CheckoutTask2 = get(CheckoutTask2::class, null, null)
        val setPaymentMethodTask: SetPaymentMethodTask = get(SetPaymentMethodTask::class, null, null)
        val removePaymentMethodTask: RemovePaymentMethodTask = get(RemovePaymentMethodTask::class, null, null)
        val parameters = { params }
        val navigator: HistoryNavigator = get(HistoryNavigator::class, null, parameters)
        PaymentMethodHandler(activity, checkoutTask, setPaymentMethodTask, removePaymentMethodTask, navigator)
    }
    val scopeQualifier3 = ScopeRegistry.rootScopeQualifier
    val bean3 = BeanDefinition(
        scopeQualifier3,
        PaymentProcessor::class,
        processOutQualifier,
        mI3,
        Kind.Factory,
        emptyList()
    )
    val key3 = indexKey(bean3.primaryType, processOutQualifier, scopeQualifier3)
    val factory3 = BeanDefinitionFactory(bean3)
    add(key3, factory3)
    KoinDefinition(this, factory3)
}

/**
 * This module and the three after it hold no definitions and add nothing when loaded.
 */
private val catalogModule: ComponentModule = createModule {
}

private val secondaryModule: ComponentModule = createModule {
}

private val tertiaryModule: ComponentModule = createModule {
}

private val quaternaryModule: ComponentModule = createModule {
}

/**
 * Module plus Module builds a list in this fixed order, and that list is what the modules getter
 * returns.
 */
private val allModules: List<ComponentModule> =
    dataModule + paymentModule + catalogModule + secondaryModule + tertiaryModule + quaternaryModule

val modules: List<ComponentModule>
    get() = allModules

/**
 * What the start and the layers under every screen need: settings, executors, the backend client, the user
 * repository with its caches, analytics and the splash screen's navigation.
 */
private val startModule: ComponentModule = createModule {
    // AppSettings resolves to the AppPreferences singleton, so both types share one instance.
    single<AppSettings> { get<AppPreferences>() }
    // One executor for the whole app, shared by every task that asks for TaskExecutor.
    single<TaskExecutor> { ThreadPoolTaskExecutor() }
    single<UiThread> { MainThreadExecutor }
    single { ServicesFactory(get()) }
    single { ApiExceptionsFactory() }
    single<ShopService> { RetrofitApiImpl(get(), get()) }
    single { CartRepository(get(), get()) }
    // The repository gets ten separate Cache objects. Because it is a singleton, each cache is
    // made once and lives as long as the root scope.
    single { UserRepository2(get(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache()) }
    // The context type argument is only part of the declared type, and the singleton is stored
    // under AnalyticsManager.
    single { AnalyticsManager<Context>() }
    // A new ConfigUseCase for each get, built over whatever single definition its constructor type
    // resolves to.
    factory { ConfigUseCase(get()) }
    // The Navigator's only argument comes from the caller's parameters. Its type is inferred from
    // the constructor, so the caller must pass a matching value.
    factory { params -> Navigator(params.get()) }
}

/** The order and its carts under the cart and checkout screens: the order repository and the tasks on it. */
private val cartModule: ComponentModule = createModule {
    // The repository owns its two caches, so all factories below that take it share the same
    // cached order data.
    single { OrderRepository(get(), Cache(), Cache(), get()) }
    // Each get returns a fresh task, but the repository and executors it is given are the shared
    // singletons above.
    factory { GetOrderUseCase(get(), get(), get()) }
    factory { GetSuggestionsTask(get(), get(), get()) }
    factory { CategoryTreeLoader(get(), get(), get()) }
    factory { DeleteItemTask(get(), get(), get()) }
}

/**
 * Every definition of the app, for startKoin: the modules above, the tasks of [AppModule] and the presenters
 * and view models of [AppModuleDefinitions] and [SecondaryModuleDefinitions].
 */
fun appModules(): List<ComponentModule> = modules + startModule + onboardingModule + settingsModule + accountModule + cartModule + historyModule + homeModule + searchModule + createModule {
    // These calls add their definitions to this unnamed module through the module reference passed
    // to them. The definitions therefore load last, after every module listed before it.
    AppModule(this)
    AppModuleDefinitions(this)
    SecondaryModuleDefinitions(this)
}
