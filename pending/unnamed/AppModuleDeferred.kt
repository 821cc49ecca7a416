/*
 * Declares dependency-injection definitions for loaders, tasks, presenters, providers and
 * catalogue data sources, grouped into module-block objects and Koin modules. Every definition
 * follows the same path. A lambda builds the instance from scope lookups, and a definition record
 * holds the scope qualifier, class, optional name and kind. A string key is then computed from
 * that same class, name and scope qualifier, and an instance factory wrapping the definition is
 * handed to the module with that key. Singleton definitions are also queued in the module's eager
 * list when its createdAtStart flag is set, while the one Koin factory definition is not. Where
 * definitions share a class, as with OrderHistoryTask, ShopLoader and the seven DataSource
 * objects, only the name given to both the definition and its key keeps their keys apart.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.util.Locale
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module as ComponentModule
import android.app.Activity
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
import org.koin.core.qualifier.named
import org.koin.dsl.module as createModule

/*
 * Definition blocks of the DI module files whose classes do not compile yet (or exist nowhere yet), moved here
 * verbatim (but for the catalogue data sources' names) from AppModule.kt, AppModules.kt, AppModuleDefinitions.kt
 * and SecondaryModuleDefinitions.kt. Each group below keeps the shape of the object or module it came from and
 * the blocks' order in it: when a block's class compiles, move the block back to the same place in the file it
 * came from.
 */

/** From AppModule.kt: AppModule.invoke. */
object AppModuleDeferred : Lambda<Unit>(1), Function1<ComponentModule, Unit> {
    /**
     * Runs the forty blocks top to bottom against the module it receives, and each block hands the
     * module exactly one key and factory. invoke passes every factory lambda on to
     * InstanceDefinition without calling it, so no lookup runs here. Invoking this object twice on
     * one module would pass every key to declare a second time.
     */
    override fun invoke(module: ComponentModule) {

        // screenManager is requested as Navigator, and other factories request navigator as
        // Navigator too. The property passed, not the class, decides which Navigator SearchTask
        // receives.
        val instanceFactory4 = { scope: Scope, _: ParametersHolder ->
            val store = scope.store
            val obj = scope.source ?: error("Can't get scope source to inject ${Scope::class} instance")
            SearchTask(store.get(null, obj, obj.presenter, Presenter::class), store.get(null, obj, obj.argumentsHolder, ArgumentsDataHolder::class), store.get(null, obj, obj.productUseCases, ProductUseCases::class), store.get(null, obj, obj.screenManager, Navigator::class), store.get(null, obj, obj.categoryUseCases, CategoryUseCases::class))
        }
        // SearchTask is declared unnamed and with the Singleton kind. The arguments go in the same
        // order in every block of this object: scope qualifier, class, name, factory lambda, kind
        // and an empty list. The root qualifier is fetched here and fetched again for the key
        // below, so both calls must return the same value for the key to describe this definition.
        InstanceDefinition(ScopeCatalog.rootQualifier(), SearchTask::class, null, instanceFactory4, DefinitionKind.Singleton, emptyList())
                .let { definition4 ->
                    val rawInstanceKey4 = InstanceKeys.buildKey(definition4.primaryType(), null, ScopeCatalog.rootQualifier())
                    // The wrapper is built from the definition, which carries instanceFactory4, so
                    // the lambda travels inside it and invoke never calls instanceFactory4 itself.
                    val factory4 = SingletonFactory(definition4)
                    // The key and its wrapper go to the module as a pair. Each block builds both
                    // from its own definition immediately before this call, so a block never
                    // reuses another block's key.
                    module.declare(rawInstanceKey4, factory4)
                    // createdAtStart is read from the module, not from the definition. When it is
                    // false, the factory is declared but never added to module.types, and the same
                    // check follows every declare in this object.
                    if (module.createdAtStart) {
                        module.types.add(factory4)
                    }
                    // The handle pairing the module with the factory is the result of let. invoke
                    // does not keep it, so nothing after this line reads it.
                    DefinitionHandle(module, factory4)
                }

        // Unlike the checked factories, this one passes scope.source straight to get with no null
        // check. A missing source therefore reaches get instead of stopping here with the "Can't
        // get scope source" message.
        val instanceFactory5 = { scope: Scope, _: ParametersHolder ->
            ScreenLoader(scope.get(null, scope.source, scope.argumentsHolder, ArgumentsDataHolder::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class), scope.get(null, scope.source, scope.fcmUseCases, FcmUseCases::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.productUseCases, ProductUseCases::class))
        }
        // ScreenLoader is registered the same way as SearchTask, unnamed and Singleton, and
        // differs only in class and factory. Its five lookups are arguments, event data, FCM use
        // cases, presenter and product use cases, in that order.
        InstanceDefinition(ScopeCatalog.rootQualifier(), ScreenLoader::class, null, instanceFactory5, DefinitionKind.Singleton, emptyList())
                .let { definition5 ->
                    val rawInstanceKey5 = InstanceKeys.buildKey(definition5.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory5 = SingletonFactory(definition5)
                    module.declare(rawInstanceKey5, factory5)
                    if (module.createdAtStart) {
                        module.types.add(factory5)
                    }
                    DefinitionHandle(module, factory5)
                }

        // This is the unchecked form with six lookups. Each one receives scope.source as it is, so
        // a null source is handed to get six times rather than failing once here.
        val instanceFactory7 = { scope: Scope, _: ParametersHolder ->
            AuthTask(scope.get(null, scope.source, scope.authenticationUseCases, AuthenticationUseCases::class), scope.get(null, scope.source, scope.accountResolver, AccountResolverInterface::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.eventBox, EventBox::class), scope.get(null, scope.source, scope.fcmUseCases, FcmUseCases::class), scope.get(null, scope.source, scope.toastShower, ToastShower::class))
        }
        // AuthTask has no name, so only one definition can produce its key. It asks for
        // accountResolver by the interface type AccountResolverInterface, the same class
        // ProfileLoader requests further down.
        InstanceDefinition(ScopeCatalog.rootQualifier(), AuthTask::class, null, instanceFactory7, DefinitionKind.Singleton, emptyList())
                .let { definition7 ->
                    val rawInstanceKey7 = InstanceKeys.buildKey(definition7.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory7 = SingletonFactory(definition7)
                    module.declare(rawInstanceKey7, factory7)
                    if (module.createdAtStart) {
                        module.types.add(factory7)
                    }
                    DefinitionHandle(module, factory7)
                }

        // Kotlin evaluates constructor arguments left to right. If any of the five lookups throws,
        // the ones after it are never evaluated and OrderLoader's constructor is never reached.
        // saleOrderRepository and orderUseCases are both drawn in as separate dependencies.
        val instanceFactory11 = { scope: Scope, _: ParametersHolder ->
            OrderLoader(scope.get(null, scope.source, scope.argumentsHolder, ArgumentsDataHolder::class), scope.get(null, scope.source, scope.saleOrderRepository, SaleOrderRepository::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.orderUseCases, OrderUseCases::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), OrderLoader::class, null, instanceFactory11, DefinitionKind.Singleton, emptyList())
                .let { definition11 ->
                    val rawInstanceKey11 = InstanceKeys.buildKey(definition11.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory11 = SingletonFactory(definition11)
                    module.declare(rawInstanceKey11, factory11)
                    if (module.createdAtStart) {
                        module.types.add(factory11)
                    }
                    DefinitionHandle(module, factory11)
                }

        // ProfileLoader takes seven lookups. The sixth passes null where the others pass a scope
        // property and asks for Scope::class, so it resolves a Scope by class with no property
        // argument. eventDataHolder and eventBus are requested as two separate dependencies.
        val instanceFactory12 = { scope: Scope, _: ParametersHolder ->
            ProfileLoader(scope.get(null, scope.source, scope.accountUpdater, AccountUpdateInterface::class), scope.get(null, scope.source, scope.accountResolver, AccountResolverInterface::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class), scope.get(null, scope.source, scope.settingsProvider, SettingsProvider::class), scope.get(null, scope.source, scope.toastShower, ToastShower::class), scope.get(null, scope.source, null, Scope::class), scope.get(null, scope.source, scope.eventBus, EventBus::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ProfileLoader::class, null, instanceFactory12, DefinitionKind.Singleton, emptyList())
                .let { definition12 ->
                    val rawInstanceKey12 = InstanceKeys.buildKey(definition12.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory12 = SingletonFactory(definition12)
                    module.declare(rawInstanceKey12, factory12)
                    if (module.createdAtStart) {
                        module.types.add(factory12)
                    }
                    DefinitionHandle(module, factory12)
                }

        // ReviewLoader's first, third and fourth dependencies match what ReviewTask requests
        // below, but in a different order. ReviewLoader also needs modalManager, and each
        // factory's argument order has to follow its own constructor.
        val instanceFactory14 = { scope: Scope, _: ParametersHolder ->
            ReviewLoader(scope.get(null, scope.source, scope.productReviewsUseCases, ProductReviewsUseCases::class), scope.get(null, scope.source, scope.modalManager, ModalRedirection::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class), scope.get(null, scope.source, scope.argumentsHolder, ArgumentsDataHolder::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ReviewLoader::class, null, instanceFactory14, DefinitionKind.Singleton, emptyList())
                .let { definition14 ->
                    val rawInstanceKey14 = InstanceKeys.buildKey(definition14.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory14 = SingletonFactory(definition14)
                    module.declare(rawInstanceKey14, factory14)
                    if (module.createdAtStart) {
                        module.types.add(factory14)
                    }
                    DefinitionHandle(module, factory14)
                }

        // The Scheduler is picked by the "background" name, and that name must equal the one its
        // definition was declared with. An unnamed Scheduler lookup would not carry this
        // qualifier.
        val instanceFactory15 = { scope: Scope, _: ParametersHolder ->
            CompanyLoader(scope.get(null, scope.source, scope.staticMenuUseCases, StaticMenuUseCases::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.worker, BaseWorker::class), scope.get(null, scope.source, scope.menuRepository, MenuRepository::class), scope.get(null, scope.source, scope.qualifier("background"), Scheduler::class), scope.get(null, scope.source, scope.resourceProvider, ResourceProvider::class))
        }
        // Among the factories in this object, CompanyLoader is the only one that asks for the
        // "background" Scheduler without also asking for the "main" one. It requests worker as
        // BaseWorker, as CartSyncTask does, and reads menuRepository next to staticMenuUseCases.
        InstanceDefinition(ScopeCatalog.rootQualifier(), CompanyLoader::class, null, instanceFactory15, DefinitionKind.Singleton, emptyList())
                .let { definition15 ->
                    val rawInstanceKey15 = InstanceKeys.buildKey(definition15.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory15 = SingletonFactory(definition15)
                    module.declare(rawInstanceKey15, factory15)
                    if (module.createdAtStart) {
                        module.types.add(factory15)
                    }
                    DefinitionHandle(module, factory15)
                }

        // SettingsTask requests settingsProvider as SettingsProvider, the same property and class
        // as ProfileLoader, and adds analyticsFacade and routerStartConfiguration to the usual
        // arguments holder and presenter.
        val instanceFactory24 = { scope: Scope, _: ParametersHolder ->
            SettingsTask(scope.get(null, scope.source, scope.argumentsHolder, ArgumentsDataHolder::class), scope.get(null, scope.source, scope.analyticsFacade, AnalyticsFacade::class), scope.get(null, scope.source, scope.routerStartConfiguration, RouterStartConfiguration::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.settingsProvider, SettingsProvider::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), SettingsTask::class, null, instanceFactory24, DefinitionKind.Singleton, emptyList())
                .let { definition24 ->
                    val rawInstanceKey24 = InstanceKeys.buildKey(definition24.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory24 = SingletonFactory(definition24)
                    module.declare(rawInstanceKey24, factory24)
                    if (module.createdAtStart) {
                        module.types.add(factory24)
                    }
                    DefinitionHandle(module, factory24)
                }

        // CouponTask needs only two lookups, presenter and then coupon use cases, both resolved
        // from scope.source without a null check.
        val instanceFactory26 = { scope: Scope, _: ParametersHolder ->
            CouponTask(scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.couponUseCases, CouponUseCases::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CouponTask::class, null, instanceFactory26, DefinitionKind.Singleton, emptyList())
                .let { definition26 ->
                    val rawInstanceKey26 = InstanceKeys.buildKey(definition26.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory26 = SingletonFactory(definition26)
                    module.declare(rawInstanceKey26, factory26)
                    if (module.createdAtStart) {
                        module.types.add(factory26)
                    }
                    DefinitionHandle(module, factory26)
                }

        // WishlistTask requests wishlistUseCases as WishlistUseCases, while WishlistLoader
        // requests the same property as WishlistUseCases2. Because the class argument differs, the
        // two may receive different objects. Its Navigator comes from screenManager, as in
        // SearchTask.
        val instanceFactory27 = { scope: Scope, _: ParametersHolder ->
            WishlistTask(scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.wishlistUseCases, WishlistUseCases::class), scope.get(null, scope.source, scope.offersUseCases, OffersUseCases::class), scope.get(null, scope.source, scope.screenManager, Navigator::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), WishlistTask::class, null, instanceFactory27, DefinitionKind.Singleton, emptyList())
                .let { definition27 ->
                    val rawInstanceKey27 = InstanceKeys.buildKey(definition27.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory27 = SingletonFactory(definition27)
                    module.declare(rawInstanceKey27, factory27)
                    if (module.createdAtStart) {
                        module.types.add(factory27)
                    }
                    DefinitionHandle(module, factory27)
                }

        // CartSyncTask takes no presenter or event data. It resolves the event bus, city
        // repository, api and worker, with the worker requested as BaseWorker, as in
        // CompanyLoader.
        val instanceFactory28 = { scope: Scope, _: ParametersHolder ->
            CartSyncTask(scope.get(null, scope.source, scope.eventBus, EventBus::class), scope.get(null, scope.source, scope.cityRepository, CityRepository::class), scope.get(null, scope.source, scope.api, Api::class), scope.get(null, scope.source, scope.worker, BaseWorker::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CartSyncTask::class, null, instanceFactory28, DefinitionKind.Singleton, emptyList())
                .let { definition28 ->
                    val rawInstanceKey28 = InstanceKeys.buildKey(definition28.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory28 = SingletonFactory(definition28)
                    module.declare(rawInstanceKey28, factory28)
                    if (module.createdAtStart) {
                        module.types.add(factory28)
                    }
                    DefinitionHandle(module, factory28)
                }

        // CountryLoader takes three lookups: country use cases first, then presenter, then event
        // data.
        val instanceFactory30 = { scope: Scope, _: ParametersHolder ->
            CountryLoader(scope.get(null, scope.source, scope.countryUseCases, CountryUseCases::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CountryLoader::class, null, instanceFactory30, DefinitionKind.Singleton, emptyList())
                .let { definition30 ->
                    val rawInstanceKey30 = InstanceKeys.buildKey(definition30.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory30 = SingletonFactory(definition30)
                    module.declare(rawInstanceKey30, factory30)
                    if (module.createdAtStart) {
                        module.types.add(factory30)
                    }
                    DefinitionHandle(module, factory30)
                }

        // In the checked form, store and obj are read once, and an absent source stops with the
        // "Can't get scope source" message before the first lookup runs. Each of the five lookups
        // then goes through store with obj as the source and reads its property from obj, whereas
        // the unchecked factories read their properties from scope.
        val instanceFactory31 = { scope: Scope, _: ParametersHolder ->
            val store = scope.store
            val obj = scope.source ?: error("Can't get scope source to inject ${Scope::class} instance")
            BannerLoader(store.get(null, obj, obj.bannerUseCases, BannerUseCases::class), store.get(null, obj, obj.companyUseCases, CompanyUseCases::class), store.get(null, obj, obj.paymentCardsUseCases, PaymentCardsUseCases::class), store.get(null, obj, obj.presenter, Presenter::class), store.get(null, obj, obj.eventDataHolder, EventDataHolder::class))
        }
        // BannerLoader is the only definition in this object that depends on companyUseCases and
        // paymentCardsUseCases. Apart from its class and factory, it is declared the same way as
        // the others.
        InstanceDefinition(ScopeCatalog.rootQualifier(), BannerLoader::class, null, instanceFactory31, DefinitionKind.Singleton, emptyList())
                .let { definition31 ->
                    val rawInstanceKey31 = InstanceKeys.buildKey(definition31.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory31 = SingletonFactory(definition31)
                    module.declare(rawInstanceKey31, factory31)
                    if (module.createdAtStart) {
                        module.types.add(factory31)
                    }
                    DefinitionHandle(module, factory31)
                }

        // ReviewTask requests three of the dependencies ReviewLoader also takes: reviews use
        // cases, arguments holder and event data. It takes no modal manager and no presenter.
        val instanceFactory33 = { scope: Scope, _: ParametersHolder ->
            ReviewTask(scope.get(null, scope.source, scope.productReviewsUseCases, ProductReviewsUseCases::class), scope.get(null, scope.source, scope.argumentsHolder, ArgumentsDataHolder::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ReviewTask::class, null, instanceFactory33, DefinitionKind.Singleton, emptyList())
                .let { definition33 ->
                    val rawInstanceKey33 = InstanceKeys.buildKey(definition33.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory33 = SingletonFactory(definition33)
                    module.declare(rawInstanceKey33, factory33)
                    if (module.createdAtStart) {
                        module.types.add(factory33)
                    }
                    DefinitionHandle(module, factory33)
                }

        // FilterTask asks for productsFiltersProvider as ProductsFiltersProvider, the property and
        // class that ProductListTask's first lookup also uses.
        val instanceFactory36 = { scope: Scope, _: ParametersHolder ->
            FilterTask(scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.productsFiltersProvider, ProductsFiltersProvider::class), scope.get(null, scope.source, scope.offersUseCases, OffersUseCases::class), scope.get(null, scope.source, scope.argumentsHolder, ArgumentsDataHolder::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), FilterTask::class, null, instanceFactory36, DefinitionKind.Singleton, emptyList())
                .let { definition36 ->
                    val rawInstanceKey36 = InstanceKeys.buildKey(definition36.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory36 = SingletonFactory(definition36)
                    module.declare(rawInstanceKey36, factory36)
                    if (module.createdAtStart) {
                        module.types.add(factory36)
                    }
                    DefinitionHandle(module, factory36)
                }

        // TokenTask uses the checked form with three lookups. getPaymentTokenUseCase is a property
        // read on obj like the others, and event bus and checkCardResultHolder are resolved after
        // it.
        val instanceFactory40 = { scope: Scope, _: ParametersHolder ->
            val store = scope.store
            val obj = scope.source ?: error("Can't get scope source to inject ${Scope::class} instance")
            TokenTask(store.get(null, obj, obj.getPaymentTokenUseCase, GetPaymentTokenUseCase::class), store.get(null, obj, obj.eventBus, EventBus::class), store.get(null, obj, obj.checkCardResultHolder, CheckCardResultHolder::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), TokenTask::class, null, instanceFactory40, DefinitionKind.Singleton, emptyList())
                .let { definition40 ->
                    val rawInstanceKey40 = InstanceKeys.buildKey(definition40.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory40 = SingletonFactory(definition40)
                    module.declare(rawInstanceKey40, factory40)
                    if (module.createdAtStart) {
                        module.types.add(factory40)
                    }
                    DefinitionHandle(module, factory40)
                }

        // StoreTask resolves event data before the arguments holder, the reverse of most loaders
        // here. The order follows StoreTask's constructor, not any shared convention.
        val instanceFactory42 = { scope: Scope, _: ParametersHolder ->
            StoreTask(scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class), scope.get(null, scope.source, scope.argumentsHolder, ArgumentsDataHolder::class), scope.get(null, scope.source, scope.staticProductsUseCases, StaticProductsUseCases::class), scope.get(null, scope.source, scope.presenter, Presenter::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), StoreTask::class, null, instanceFactory42, DefinitionKind.Singleton, emptyList())
                .let { definition42 ->
                    val rawInstanceKey42 = InstanceKeys.buildKey(definition42.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory42 = SingletonFactory(definition42)
                    module.declare(rawInstanceKey42, factory42)
                    if (module.createdAtStart) {
                        module.types.add(factory42)
                    }
                    DefinitionHandle(module, factory42)
                }

        // ShippingTask has a single lookup. The property name checkoutShipipngUseCases is used
        // exactly as the source exposes it, and it is requested as CheckoutShippingUseCases.
        val instanceFactory45 = { scope: Scope, _: ParametersHolder ->
            ShippingTask(scope.get(null, scope.source, scope.checkoutShipipngUseCases, CheckoutShippingUseCases::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ShippingTask::class, null, instanceFactory45, DefinitionKind.Singleton, emptyList())
                .let { definition45 ->
                    val rawInstanceKey45 = InstanceKeys.buildKey(definition45.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory45 = SingletonFactory(definition45)
                    module.declare(rawInstanceKey45, factory45)
                    if (module.createdAtStart) {
                        module.types.add(factory45)
                    }
                    DefinitionHandle(module, factory45)
                }

        // negativeFeedbackProvider is requested as NegativeFeedbackInteractor, so the property
        // name and the requested class differ. Both are passed through unchanged.
        val instanceFactory47 = { scope: Scope, _: ParametersHolder ->
            ReturnLoader(scope.get(null, scope.source, scope.returnUseCases, ReturnUseCases::class), scope.get(null, scope.source, scope.negativeFeedbackProvider, NegativeFeedbackInteractor::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.fileWorker, FileWorker::class))
        }
        // ReturnLoader is the only definition in this object that asks for fileWorker, which it
        // requests as FileWorker, alongside return use cases, the feedback interactor and
        // presenter.
        InstanceDefinition(ScopeCatalog.rootQualifier(), ReturnLoader::class, null, instanceFactory47, DefinitionKind.Singleton, emptyList())
                .let { definition47 ->
                    val rawInstanceKey47 = InstanceKeys.buildKey(definition47.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory47 = SingletonFactory(definition47)
                    module.declare(rawInstanceKey47, factory47)
                    if (module.createdAtStart) {
                        module.types.add(factory47)
                    }
                    DefinitionHandle(module, factory47)
                }

        // CategoryTreeLoader reads the property named repository and requests it as
        // CategoryRepository. The class argument, not the generic property name, selects what it
        // receives.
        val instanceFactory48 = { scope: Scope, _: ParametersHolder ->
            CategoryTreeLoader(scope.get(null, scope.source, scope.repository, CategoryRepository::class), scope.get(null, scope.source, scope.presenter, Presenter::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CategoryTreeLoader::class, null, instanceFactory48, DefinitionKind.Singleton, emptyList())
                .let { definition48 ->
                    val rawInstanceKey48 = InstanceKeys.buildKey(definition48.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory48 = SingletonFactory(definition48)
                    module.declare(rawInstanceKey48, factory48)
                    if (module.createdAtStart) {
                        module.types.add(factory48)
                    }
                    DefinitionHandle(module, factory48)
                }

        // This is the unnamed OrderHistoryTask, built from OrderUseCases, event data and
        // presenter. Its key is built with a null name, so it differs from the key of the
        // sequential variant below only in that slot.
        val instanceFactory49 = { scope: Scope, _: ParametersHolder ->
            OrderHistoryTask(scope.get(null, scope.source, scope.orderUseCases, OrderUseCases::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class), scope.get(null, scope.source, scope.presenter, Presenter::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), OrderHistoryTask::class, null, instanceFactory49, DefinitionKind.Singleton, emptyList())
                .let { definition49 ->
                    val rawInstanceKey49 = InstanceKeys.buildKey(definition49.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory49 = SingletonFactory(definition49)
                    module.declare(rawInstanceKey49, factory49)
                    if (module.createdAtStart) {
                        module.types.add(factory49)
                    }
                    DefinitionHandle(module, factory49)
                }

        // This name is the only thing that separates the second OrderHistoryTask definition from
        // the unqualified one above. Both the definition and its key read this value, so they have
        // to keep using the same variable.
        val sequential = nameOfAlt("sequential")
        // The sequential factory takes orderRepository as OrderRepository and the "main"
        // Scheduler, and needs no presenter. The names it looks up come from scope.qualifier,
        // while the name of the definition itself comes from nameOfAlt.
        val instanceFactory50 = { scope: Scope, _: ParametersHolder ->
            OrderHistoryTask(scope.get(null, scope.source, scope.orderRepository, OrderRepository::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class), scope.get(null, scope.source, scope.qualifier("main"), Scheduler::class))
        }
        // This is the same class as the block before, but it is built from OrderRepository and the
        // "main" Scheduler rather than OrderUseCases and Presenter. Callers get this variant only
        // by asking for the "sequential" name. Passing null here instead would give both
        // OrderHistoryTask definitions the same key.
        InstanceDefinition(ScopeCatalog.rootQualifier(), OrderHistoryTask::class, sequential, instanceFactory50, DefinitionKind.Singleton, emptyList())
                .let { definition50 ->
                    val rawInstanceKey50 = InstanceKeys.buildKey(definition50.primaryType(), sequential, ScopeCatalog.rootQualifier())
                    // The wrapper is built from definition50, which carries the sequential name,
                    // so the wrapper and the key below agree on it. Using definition49 here would
                    // hand the unnamed factory to the module under the named key.
                    val factory50 = SingletonFactory(definition50)
                    module.declare(rawInstanceKey50, factory50)
                    if (module.createdAtStart) {
                        module.types.add(factory50)
                    }
                    DefinitionHandle(module, factory50)
                }

        // NotificationLoader follows the three-lookup shape of CountryLoader: use cases, presenter
        // and then event data.
        val instanceFactory52 = { scope: Scope, _: ParametersHolder ->
            NotificationLoader(scope.get(null, scope.source, scope.notificationUseCases, NotificationUseCases::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), NotificationLoader::class, null, instanceFactory52, DefinitionKind.Singleton, emptyList())
                .let { definition52 ->
                    val rawInstanceKey52 = InstanceKeys.buildKey(definition52.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory52 = SingletonFactory(definition52)
                    module.declare(rawInstanceKey52, factory52)
                    if (module.createdAtStart) {
                        module.types.add(factory52)
                    }
                    DefinitionHandle(module, factory52)
                }

        // RecentlyViewedTask reads productRepository as ProductRepository, a different property
        // from the productsRepository that ProductListTask requests as MedusaProductsRepository.
        // It uses only the "main" Scheduler.
        val instanceFactory55 = { scope: Scope, _: ParametersHolder ->
            RecentlyViewedTask(scope.get(null, scope.source, scope.productRepository, ProductRepository::class), scope.get(null, scope.source, scope.qualifier("main"), Scheduler::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), RecentlyViewedTask::class, null, instanceFactory55, DefinitionKind.Singleton, emptyList())
                .let { definition55 ->
                    val rawInstanceKey55 = InstanceKeys.buildKey(definition55.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory55 = SingletonFactory(definition55)
                    module.declare(rawInstanceKey55, factory55)
                    if (module.createdAtStart) {
                        module.types.add(factory55)
                    }
                    DefinitionHandle(module, factory55)
                }

        // ProductFilterTask resolves presenter, product use cases and arguments holder. Its
        // dependency list overlaps FilterTask's only in the presenter and the arguments holder.
        val instanceFactory57 = { scope: Scope, _: ParametersHolder ->
            ProductFilterTask(scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.productUseCases, ProductUseCases::class), scope.get(null, scope.source, scope.argumentsHolder, ArgumentsDataHolder::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ProductFilterTask::class, null, instanceFactory57, DefinitionKind.Singleton, emptyList())
                .let { definition57 ->
                    val rawInstanceKey57 = InstanceKeys.buildKey(definition57.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory57 = SingletonFactory(definition57)
                    module.declare(rawInstanceKey57, factory57)
                    if (module.createdAtStart) {
                        module.types.add(factory57)
                    }
                    DefinitionHandle(module, factory57)
                }

        // This takes ten unchecked lookups, with "background" before "main" among the Schedulers.
        // That is the reverse of GetPackUseCase, so each factory's order has to follow its own
        // constructor.
        val instanceFactory59 = { scope: Scope, _: ParametersHolder ->
            ProductDetailLoader(scope.get(null, scope.source, scope.productUseCases, ProductUseCases::class), scope.get(null, scope.source, scope.analyticsFacade, AnalyticsFacade::class), scope.get(null, scope.source, scope.authenticationStateProvider, AuthenticationStateProvider::class), scope.get(null, scope.source, scope.offersUseCases, OffersUseCases::class), scope.get(null, scope.source, scope.mechanicsFeatureTogglesProvider, MechanicsFeatureTogglesProvider::class), scope.get(null, scope.source, scope.qualifier("background"), Scheduler::class), scope.get(null, scope.source, scope.qualifier("main"), Scheduler::class), scope.get(null, scope.source, scope.productConfigProvider, ProductConfigProvider::class), scope.get(null, scope.source, scope.argumentsDataHolder2, ArgumentsDataHolder2::class), scope.get(null, scope.source, scope.medusaFeatureTogglesProvider, MedusaFeatureTogglesProvider::class))
        }
        // ProductDetailLoader is the only definition here that reads argumentsDataHolder2, which
        // it requests as ArgumentsDataHolder2 rather than ArgumentsDataHolder. It also pulls in
        // both the Medusa and the Mechanics feature-toggle providers.
        InstanceDefinition(ScopeCatalog.rootQualifier(), ProductDetailLoader::class, null, instanceFactory59, DefinitionKind.Singleton, emptyList())
                .let { definition59 ->
                    val rawInstanceKey59 = InstanceKeys.buildKey(definition59.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory59 = SingletonFactory(definition59)
                    module.declare(rawInstanceKey59, factory59)
                    if (module.createdAtStart) {
                        module.types.add(factory59)
                    }
                    DefinitionHandle(module, factory59)
                }

        // Both function dependencies are requested as plain Function2, and generic arguments are
        // erased from a class reference. Only the "map" and "camel" names tell the two apart, so
        // swapping the names swaps the functions without any compile error.
        val instanceFactory60 = { scope: Scope, _: ParametersHolder ->
            ProductListTask(scope.get(null, scope.source, scope.productsFiltersProvider, ProductsFiltersProvider::class), scope.get(null, scope.source, scope.productsRepository, MedusaProductsRepository::class), scope.get(null, scope.source, scope.qualifier("map"), Function2::class), scope.get(null, scope.source, scope.qualifier("background"), Scheduler::class), scope.get(null, scope.source, scope.qualifier("main"), Scheduler::class), scope.get(null, scope.source, scope.userIdRepository, UserIdRepository::class), scope.get(null, scope.source, scope.featureTogglesProvider, MechanicsFeatureTogglesProvider::class), scope.get(null, scope.source, scope.sortableParamsBuilder, SortParamsBuilder::class), scope.get(null, scope.source, scope.qualifier("camel"), Function2::class))
        }
        // ProductListTask requests featureTogglesProvider as MechanicsFeatureTogglesProvider, the
        // class ProductDetailLoader reaches through mechanicsFeatureTogglesProvider. The two
        // properties share a class but not a name.
        InstanceDefinition(ScopeCatalog.rootQualifier(), ProductListTask::class, null, instanceFactory60, DefinitionKind.Singleton, emptyList())
                .let { definition60 ->
                    val rawInstanceKey60 = InstanceKeys.buildKey(definition60.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory60 = SingletonFactory(definition60)
                    module.declare(rawInstanceKey60, factory60)
                    if (module.createdAtStart) {
                        module.types.add(factory60)
                    }
                    DefinitionHandle(module, factory60)
                }

        // "backgroundCall" and "mainCall" are names distinct from "background" and "main", so
        // RateWorkers resolves different Scheduler definitions from the other factories.
        val instanceFactory64 = { scope: Scope, _: ParametersHolder ->
            RateWorkers(scope.get(null, scope.source, scope.replacementRequestLoader, ReplacementRequestLoader::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.qualifier("backgroundCall"), Scheduler::class), scope.get(null, scope.source, scope.qualifier("mainCall"), Scheduler::class), scope.get(null, scope.source, scope.logger, SupportLogger::class))
        }
        // RateWorkers reads logger as SupportLogger, as ChatMessageTask does. It is the only
        // definition here that depends on replacementRequestLoader.
        InstanceDefinition(ScopeCatalog.rootQualifier(), RateWorkers::class, null, instanceFactory64, DefinitionKind.Singleton, emptyList())
                .let { definition64 ->
                    val rawInstanceKey64 = InstanceKeys.buildKey(definition64.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory64 = SingletonFactory(definition64)
                    module.declare(rawInstanceKey64, factory64)
                    if (module.createdAtStart) {
                        module.types.add(factory64)
                    }
                    DefinitionHandle(module, factory64)
                }

        // This dependency list is the same as the one in the "sequential" ShopLoader factory
        // below. A change meant for both ShopLoader definitions has to be made in both factories,
        // because neither one reads the other.
        val instanceFactory66 = { scope: Scope, _: ParametersHolder ->
            val store = scope.store
            val obj = scope.source ?: error("Can't get scope source to inject ${Scope::class} instance")
            ShopLoader(store.get(null, obj, obj.cartUseCases2, CartUseCases2::class), store.get(null, obj, obj.assignCityTask, AssignCityTask::class), store.get(null, obj, obj.context, Context::class), store.get(null, obj, obj.medashopsRepository, MedashopsRepository::class), store.get(null, obj, obj.cartFeatureTogglesProvider, CartFeatureTogglesProvider::class), store.get(null, obj, obj.qualifier("camel"), Function2::class), store.get(null, obj, obj.qualifier("main"), Scheduler::class), store.get(null, obj, obj.qualifier("background"), Scheduler::class))
        }
        // ShopLoader asks for the "main" Scheduler before the "background" one, the reverse of
        // ProductDetailLoader and ProductListTask. Its "camel" Function2 is the same named lookup
        // ProductListTask uses last, and its Context comes from obj.context.
        InstanceDefinition(ScopeCatalog.rootQualifier(), ShopLoader::class, null, instanceFactory66, DefinitionKind.Singleton, emptyList())
                .let { definition66 ->
                    val rawInstanceKey66 = InstanceKeys.buildKey(definition66.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory66 = SingletonFactory(definition66)
                    module.declare(rawInstanceKey66, factory66)
                    if (module.createdAtStart) {
                        module.types.add(factory66)
                    }
                    DefinitionHandle(module, factory66)
                }

        // This value is computed separately rather than reusing sequential from the
        // OrderHistoryTask block. The definition and the key below both read this variable, so the
        // pair stays consistent with itself.
        val sequential2 = nameOfAlt("sequential")
        // This lambda is a separate object from instanceFactory66 even though its body is
        // identical, so each ShopLoader definition holds its own factory.
        val instanceFactory67 = { scope: Scope, _: ParametersHolder ->
            val store = scope.store
            val obj = scope.source ?: error("Can't get scope source to inject ${Scope::class} instance")
            ShopLoader(store.get(null, obj, obj.cartUseCases2, CartUseCases2::class), store.get(null, obj, obj.assignCityTask, AssignCityTask::class), store.get(null, obj, obj.context, Context::class), store.get(null, obj, obj.medashopsRepository, MedashopsRepository::class), store.get(null, obj, obj.cartFeatureTogglesProvider, CartFeatureTogglesProvider::class), store.get(null, obj, obj.qualifier("camel"), Function2::class), store.get(null, obj, obj.qualifier("main"), Scheduler::class), store.get(null, obj, obj.qualifier("background"), Scheduler::class))
        }
        // Its factory repeats the unqualified ShopLoader one line for line, and only this
        // qualifier keeps the two definitions and their keys apart. Callers that want this one
        // must ask for the "sequential" name.
        InstanceDefinition(ScopeCatalog.rootQualifier(), ShopLoader::class, sequential2, instanceFactory67, DefinitionKind.Singleton, emptyList())
                .let { definition67 ->
                    val rawInstanceKey67 = InstanceKeys.buildKey(definition67.primaryType(), sequential2, ScopeCatalog.rootQualifier())
                    // factory67 is built from definition67, which holds sequential2, so the
                    // wrapper, the definition and the key all carry the same name.
                    val factory67 = SingletonFactory(definition67)
                    module.declare(rawInstanceKey67, factory67)
                    if (module.createdAtStart) {
                        module.types.add(factory67)
                    }
                    DefinitionHandle(module, factory67)
                }

        // GiftCardTask resolves checkoutUseCases, presenter and event data, and is the only
        // definition in this object that depends on CheckoutUseCases.
        val instanceFactory73 = { scope: Scope, _: ParametersHolder ->
            GiftCardTask(scope.get(null, scope.source, scope.checkoutUseCases, CheckoutUseCases::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), GiftCardTask::class, null, instanceFactory73, DefinitionKind.Singleton, emptyList())
                .let { definition73 ->
                    val rawInstanceKey73 = InstanceKeys.buildKey(definition73.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory73 = SingletonFactory(definition73)
                    module.declare(rawInstanceKey73, factory73)
                    if (module.createdAtStart) {
                        module.types.add(factory73)
                    }
                    DefinitionHandle(module, factory73)
                }

        // ShippingOptionsLoader shares userIdRepository with ProductListTask and
        // manageSurveyUseCases with WishlistLoader, each requested under the same class in both
        // places.
        val instanceFactory75 = { scope: Scope, _: ParametersHolder ->
            ShippingOptionsLoader(scope.get(null, scope.source, scope.userIdRepository, UserIdRepository::class), scope.get(null, scope.source, scope.medusaFeatureTogglesProvider, MedusaFeatureTogglesProvider::class), scope.get(null, scope.source, scope.shippingOptionsUseCases2, ShippingOptionsUseCases2::class), scope.get(null, scope.source, scope.manageSurveyUseCases, ManageSurveyUseCases::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ShippingOptionsLoader::class, null, instanceFactory75, DefinitionKind.Singleton, emptyList())
                .let { definition75 ->
                    val rawInstanceKey75 = InstanceKeys.buildKey(definition75.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory75 = SingletonFactory(definition75)
                    module.declare(rawInstanceKey75, factory75)
                    if (module.createdAtStart) {
                        module.types.add(factory75)
                    }
                    DefinitionHandle(module, factory75)
                }

        // modalManager is requested as ModalManager2 here, while ReviewLoader requests it as
        // ModalRedirection. Because the class argument differs, the two loaders may receive
        // different objects.
        val instanceFactory78 = { scope: Scope, _: ParametersHolder ->
            ReviewLoader2(scope.get(null, scope.source, scope.offerReviewUseCases, OfferReviewUseCases2::class), scope.get(null, scope.source, scope.itemHolder, ItemHolder::class), scope.get(null, scope.source, scope.modalManager, ModalManager2::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class))
        }
        // ReviewLoader2 requests offerReviewUseCases as OfferReviewUseCases2 and itemHolder as
        // ItemHolder, the same itemHolder lookup WishlistLoader makes.
        InstanceDefinition(ScopeCatalog.rootQualifier(), ReviewLoader2::class, null, instanceFactory78, DefinitionKind.Singleton, emptyList())
                .let { definition78 ->
                    val rawInstanceKey78 = InstanceKeys.buildKey(definition78.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory78 = SingletonFactory(definition78)
                    module.declare(rawInstanceKey78, factory78)
                    if (module.createdAtStart) {
                        module.types.add(factory78)
                    }
                    DefinitionHandle(module, factory78)
                }

        // LoyaltyTask has one lookup, resourceProvider as ResourceProvider, the same lookup
        // CompanyLoader makes last.
        val instanceFactory79 = { scope: Scope, _: ParametersHolder ->
            LoyaltyTask(scope.get(null, scope.source, scope.resourceProvider, ResourceProvider::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), LoyaltyTask::class, null, instanceFactory79, DefinitionKind.Singleton, emptyList())
                .let { definition79 ->
                    val rawInstanceKey79 = InstanceKeys.buildKey(definition79.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory79 = SingletonFactory(definition79)
                    module.declare(rawInstanceKey79, factory79)
                    if (module.createdAtStart) {
                        module.types.add(factory79)
                    }
                    DefinitionHandle(module, factory79)
                }

        // SearchHistoryTask takes its Navigator from the navigator property, while SearchTask and
        // WishlistTask take theirs from screenManager.
        val instanceFactory81 = { scope: Scope, _: ParametersHolder ->
            SearchHistoryTask(scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.searchHistoryUseCases, SearchHistoryUseCases::class), scope.get(null, scope.source, scope.navigator, Navigator::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), SearchHistoryTask::class, null, instanceFactory81, DefinitionKind.Singleton, emptyList())
                .let { definition81 ->
                    val rawInstanceKey81 = InstanceKeys.buildKey(definition81.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory81 = SingletonFactory(definition81)
                    module.declare(rawInstanceKey81, factory81)
                    if (module.createdAtStart) {
                        module.types.add(factory81)
                    }
                    DefinitionHandle(module, factory81)
                }

        // WishlistLoader takes nine unchecked lookups, as many as ProductListTask. It is the only
        // definition here that asks for filtersUseCases.
        val instanceFactory82 = { scope: Scope, _: ParametersHolder ->
            WishlistLoader(scope.get(null, scope.source, scope.wishlistUseCases, WishlistUseCases2::class), scope.get(null, scope.source, scope.navigator, Navigator::class), scope.get(null, scope.source, scope.offersUseCases, OffersUseCases::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class), scope.get(null, scope.source, scope.itemHolder, ItemHolder::class), scope.get(null, scope.source, scope.medusaFeatureTogglesProvider, MedusaFeatureTogglesProvider::class), scope.get(null, scope.source, scope.filtersUseCases, FiltersUseCases::class), scope.get(null, scope.source, scope.manageSurveyUseCases, ManageSurveyUseCases::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), WishlistLoader::class, null, instanceFactory82, DefinitionKind.Singleton, emptyList())
                .let { definition82 ->
                    val rawInstanceKey82 = InstanceKeys.buildKey(definition82.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory82 = SingletonFactory(definition82)
                    module.declare(rawInstanceKey82, factory82)
                    if (module.createdAtStart) {
                        module.types.add(factory82)
                    }
                    DefinitionHandle(module, factory82)
                }

        // InboxTask resolves inboxUseCases and eventBus, and is the only definition in this object
        // that depends on InboxUseCases.
        val instanceFactory85 = { scope: Scope, _: ParametersHolder ->
            InboxTask(scope.get(null, scope.source, scope.inboxUseCases, InboxUseCases::class), scope.get(null, scope.source, scope.eventBus, EventBus::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), InboxTask::class, null, instanceFactory85, DefinitionKind.Singleton, emptyList())
                .let { definition85 ->
                    val rawInstanceKey85 = InstanceKeys.buildKey(definition85.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory85 = SingletonFactory(definition85)
                    module.declare(rawInstanceKey85, factory85)
                    if (module.createdAtStart) {
                        module.types.add(factory85)
                    }
                    DefinitionHandle(module, factory85)
                }

        // ChatMessageTask uses the checked form with eight lookups, as many as each ShopLoader
        // factory. It reads chatUseCases, chatMessageAnalytics and selectGoodsUseCases from obj
        // along with the shared presenter, navigator, event bus, event data and logger.
        val instanceFactory87 = { scope: Scope, _: ParametersHolder ->
            val store = scope.store
            val obj = scope.source ?: error("Can't get scope source to inject ${Scope::class} instance")
            ChatMessageTask(store.get(null, obj, obj.chatUseCases, ChatUseCases::class), store.get(null, obj, obj.navigator, Navigator::class), store.get(null, obj, obj.eventBus, EventBus::class), store.get(null, obj, obj.chatMessageAnalytics, ChatMessageAnalytics::class), store.get(null, obj, obj.presenter, Presenter::class), store.get(null, obj, obj.eventDataHolder, EventDataHolder::class), store.get(null, obj, obj.logger, SupportLogger::class), store.get(null, obj, obj.selectGoodsUseCases, SelectGoodsUseCases::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ChatMessageTask::class, null, instanceFactory87, DefinitionKind.Singleton, emptyList())
                .let { definition87 ->
                    val rawInstanceKey87 = InstanceKeys.buildKey(definition87.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory87 = SingletonFactory(definition87)
                    module.declare(rawInstanceKey87, factory87)
                    if (module.createdAtStart) {
                        module.types.add(factory87)
                    }
                    DefinitionHandle(module, factory87)
                }

        // There are no dependencies, and both the scope and the parameters are ignored. This
        // factory never reads the source and never hits the scope-source error.
        val instanceFactory89 = { _: Scope, _: ParametersHolder ->
            CommonService()
        }
        // CommonService is declared like every other block: unnamed, Singleton kind and root scope
        // qualifier, and listed in module.types only when createdAtStart is set.
        InstanceDefinition(ScopeCatalog.rootQualifier(), CommonService::class, null, instanceFactory89, DefinitionKind.Singleton, emptyList())
                .let { definition89 ->
                    val rawInstanceKey89 = InstanceKeys.buildKey(definition89.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory89 = SingletonFactory(definition89)
                    module.declare(rawInstanceKey89, factory89)
                    if (module.createdAtStart) {
                        module.types.add(factory89)
                    }
                    DefinitionHandle(module, factory89)
                }

        // This factory has no dependencies either, so creating it never resolves anything else
        // from the scope.
        val instanceFactory90 = { _: Scope, _: ParametersHolder ->
            CommonController()
        }
        // This is the last block of invoke. By this point the module has received forty declare
        // calls, with OrderHistoryTask and ShopLoader each declared twice, once unnamed and once
        // under the sequential name.
        InstanceDefinition(ScopeCatalog.rootQualifier(), CommonController::class, null, instanceFactory90, DefinitionKind.Singleton, emptyList())
                .let { definition90 ->
                    val rawInstanceKey90 = InstanceKeys.buildKey(definition90.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory90 = SingletonFactory(definition90)
                    module.declare(rawInstanceKey90, factory90)
                    if (module.createdAtStart) {
                        module.types.add(factory90)
                    }
                    DefinitionHandle(module, factory90)
                }
    }
}

/** From AppModules.kt: dataModule. */
private val dataModuleDeferred: ComponentModule = createModule {

    // The lambda returns the AndroidItemsProvider object itself and constructs nothing, so every
    // call yields that same object and ignores both the scope and the parameters.
    val mI5: Scope.(ParametersHolder) -> ItemsProvider = { AndroidItemsProvider }
    // ItemsProvider is declared as an unnamed Singleton, so its key depends only on the class and
    // the root scope qualifier.
    val bean5 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ItemsProvider::class, null, mI5, Kind.Singleton, emptyList())
    // indexKey combines the class, the name and the scope qualifier into one string. Passing null
    // here gives the same key as passing bean5.qualifier would, because the definition was also
    // given a null name.
    val key5 = indexKey(bean5.primaryType, null, ScopeRegistry.rootScopeQualifier)
    // SingleInstanceFactory keeps one instance per definition, which matches the Singleton kind
    // given to bean5.
    val factory5 = SingleInstanceFactory(bean5)
    add(key5, factory5)
    // When the module's createdAtStart flag is set, the factory also goes into eagerInstances,
    // which Koin creates when the module is loaded rather than on the first request.
    if (createdAtStart) {
        eagerInstances.add(factory5)
    }
    // This pairing of the module and the factory is the block's last expression, and the module
    // builder's Unit-typed block discards its value.
    KoinDefinition(this, factory5)
}

/** From AppModules.kt: paymentModule. */
private val paymentModuleDeferred: ComponentModule = createModule {
    // The caller's parameters reach HistoryNavigator unchanged, so anyone who resolves a
    // PaymentSession must pass the Activity as parameter 0.
    val mI1: Scope.(ParametersHolder) -> PaymentSession = { params ->
        val preferences: AppPreferences = get(AppPreferences::class, null, null)
        // Forwards the caller's parameters to the navigator factory
        val parameters = { params }
        val navigator: HistoryNavigator = get(HistoryNavigator::class, null, parameters)
        DefaultPaymentSession(preferences, navigator)
    }
    // The root qualifier is read once into a local and then passed to both the definition and the
    // key, so the two cannot see different values.
    val scopeQualifier1 = ScopeRegistry.rootScopeQualifier
    // With Kind.Factory and the factory wrapper below, each resolution of PaymentSession runs mI1
    // again. Every call therefore performs fresh AppPreferences and HistoryNavigator lookups and
    // builds a new DefaultPaymentSession.
    val bean1 = BeanDefinition(
        scopeQualifier1,
        PaymentSession::class,
        null,
        mI1,
        Kind.Factory,
        emptyList()
    )
    // The key carries a null name, matching the null passed to the definition, so an unnamed
    // PaymentSession lookup in the root scope qualifier maps to this definition.
    val key1 = indexKey(bean1.primaryType, null, scopeQualifier1)
    // BeanDefinitionFactory is FactoryInstanceFactory under an import alias, and it keeps no
    // instance between calls.
    val factory1 = BeanDefinitionFactory(bean1)
    // No eagerInstances step follows, unlike the singleton blocks: a Koin factory has no single
    // instance to create in advance.
    add(key1, factory1)
    KoinDefinition(this, factory1)
}

/** From AppModules.kt: catalogModule. Each data source is named after its object, so the seven keys differ. */
private val catalogModuleDeferred: ComponentModule = createModule {

    // Each lambda returns the named object itself, typed as a DataSource with its own Params and
    // result types. Those generic arguments are erased, so the definition records
    // DataSource::class alone.
    val mI: Scope.(ParametersHolder) -> DataSource<CategoryTreeCache.Params, CategoryTree> = { CategoryTreeCache }
    // named<CategoryTreeCache>() builds the name from the type. A DataSource lookup has to carry
    // the same type name to reach this object, because an unnamed lookup builds a key without a
    // name and matches none of the seven.
    val bean = BeanDefinition(ScopeRegistry.rootScopeQualifier, DataSource::class, named<CategoryTreeCache>(), mI, Kind.Singleton, emptyList())
    // The key reads bean.qualifier back from the definition instead of calling named again, so the
    // key and the definition always hold the same name.
    val key = indexKey(bean.primaryType, bean.qualifier, ScopeRegistry.rootScopeQualifier)
    val factory = SingleInstanceFactory(bean)
    add(key, factory)
    // When createdAtStart is set, each of the seven data sources goes into eagerInstances and is
    // created when the module loads.
    if (createdAtStart) {
        eagerInstances.add(factory)
    }
    KoinDefinition(this, factory)

    // ProductByUuidQuery serves Product values for its own Params type, and a caller reaches it
    // only through the name derived from ProductByUuidQuery.
    val mI1: Scope.(ParametersHolder) -> DataSource<ProductByUuidQuery.Params, Product> = { ProductByUuidQuery }
    val bean1 = BeanDefinition(ScopeRegistry.rootScopeQualifier, DataSource::class, named<ProductByUuidQuery>(), mI1, Kind.Singleton, emptyList())
    val key1 = indexKey(bean1.primaryType, bean1.qualifier, ScopeRegistry.rootScopeQualifier)
    val factory1 = SingleInstanceFactory(bean1)
    add(key1, factory1)
    if (createdAtStart) {
        eagerInstances.add(factory1)
    }
    KoinDefinition(this, factory1)

    // ChatRepository2 yields Banner values. Its type name is what a lookup must carry, since the
    // Banner result type is not part of the key.
    val mI2: Scope.(ParametersHolder) -> DataSource<ChatRepository2.Params, Banner> = { ChatRepository2 }
    val bean2 = BeanDefinition(ScopeRegistry.rootScopeQualifier, DataSource::class, named<ChatRepository2>(), mI2, Kind.Singleton, emptyList())
    val key2 = indexKey(bean2.primaryType, bean2.qualifier, ScopeRegistry.rootScopeQualifier)
    val factory2 = SingleInstanceFactory(bean2)
    add(key2, factory2)
    if (createdAtStart) {
        eagerInstances.add(factory2)
    }
    KoinDefinition(this, factory2)

    // UserListCache yields UserList values under its own type name, and like the others it is
    // registered as a Singleton in the root scope qualifier.
    val mI3: Scope.(ParametersHolder) -> DataSource<UserListCache.Params, UserList> = { UserListCache }
    val bean3 = BeanDefinition(ScopeRegistry.rootScopeQualifier, DataSource::class, named<UserListCache>(), mI3, Kind.Singleton, emptyList())
    val key3 = indexKey(bean3.primaryType, bean3.qualifier, ScopeRegistry.rootScopeQualifier)
    val factory3 = SingleInstanceFactory(bean3)
    add(key3, factory3)
    if (createdAtStart) {
        eagerInstances.add(factory3)
    }
    KoinDefinition(this, factory3)

    // CategoryTreeKeyCache returns CategoryTree, the same result type as CategoryTreeCache at the
    // top, so with erased generics only their type names tell the two definitions apart.
    val mI4: Scope.(ParametersHolder) -> DataSource<CategoryTreeKeyCache.Params, CategoryTree> = { CategoryTreeKeyCache }
    val bean4 = BeanDefinition(ScopeRegistry.rootScopeQualifier, DataSource::class, named<CategoryTreeKeyCache>(), mI4, Kind.Singleton, emptyList())
    val key4 = indexKey(bean4.primaryType, bean4.qualifier, ScopeRegistry.rootScopeQualifier)
    val factory4 = SingleInstanceFactory(bean4)
    add(key4, factory4)
    if (createdAtStart) {
        eagerInstances.add(factory4)
    }
    KoinDefinition(this, factory4)

    // ItemCache yields Item values, and its name is derived from ItemCache in the same way as the
    // others.
    val mI5: Scope.(ParametersHolder) -> DataSource<ItemCache.Params, Item> = { ItemCache }
    val bean5 = BeanDefinition(ScopeRegistry.rootScopeQualifier, DataSource::class, named<ItemCache>(), mI5, Kind.Singleton, emptyList())
    val key5 = indexKey(bean5.primaryType, bean5.qualifier, ScopeRegistry.rootScopeQualifier)
    val factory5 = SingleInstanceFactory(bean5)
    add(key5, factory5)
    if (createdAtStart) {
        eagerInstances.add(factory5)
    }
    KoinDefinition(this, factory5)

    // SearchSuggestionCollector is the seventh and last data source, yielding SearchSuggestion
    // values under its own type name.
    val mI6: Scope.(ParametersHolder) -> DataSource<SearchSuggestionCollector.Params, SearchSuggestion> = { SearchSuggestionCollector }
    val bean6 = BeanDefinition(ScopeRegistry.rootScopeQualifier, DataSource::class, named<SearchSuggestionCollector>(), mI6, Kind.Singleton, emptyList())
    val key6 = indexKey(bean6.primaryType, bean6.qualifier, ScopeRegistry.rootScopeQualifier)
    val factory6 = SingleInstanceFactory(bean6)
    add(key6, factory6)
    if (createdAtStart) {
        eagerInstances.add(factory6)
    }
    KoinDefinition(this, factory6)
}

/** From AppModuleDefinitions.kt: AppModuleDefinitions.invoke. */
object AppModuleDefinitionsDeferred : Function1<aq3, Unit> {
  /**
   * Runs eight blocks in a fixed order, each registering one Factory-kind definition for a
   * presenter or view model, and does nothing else.
   */
  override fun invoke(module: aq3) {
    // The same registry value serves all eight blocks, which call registry.a() on it once each for
    // their scope qualifier.
    val registry: s35.a = s35.e
    // The lambda forwards the scope, the class and the caller's parameters to mn2.e in one call.
    // The eight lambdas differ only in the class they pass.
    var f14: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, ProfilePresenter::class, params)
    }

    // The result of registry.a() is kept in a local and passed to both xr and yr.a, so the
    // definition and its key receive one and the same value.
    val scopeQualifier14 = registry.a()
    // t63.Factory is the kind in all eight blocks, unlike the Singleton kind used throughout
    // AppModuleDeferred.
    var k14: t63 = t63.Factory
    // The arguments follow the order of the InstanceDefinition calls above: scope qualifier,
    // class, a null name, the lambda, the kind and an empty list.
    var def14: xr<Any> = xr(scopeQualifier14, ProfilePresenter::class, null, f14, k14, emptyList())
    // yr.a computes the key from def14.c(), a null name and the same scope qualifier, so the key's
    // name slot matches the null given to xr.
    var indexKey14: String = yr.a(def14.c(), null, scopeQualifier14)
    // mp1 wraps the definition and is the object handed to the module next.
    var beanFactory14: mp1<Any> = mp1<Any>(def14)
    // module.g receives the key and the wrapper as a pair, the same two values the other objects
    // pass to declare and add.
    module.g(indexKey14, beanFactory14)
    // r74 is then called with the module and the same wrapper. It is the last step of every block
    // here, and no createdAtStart check surrounds it.
    r74(module, beanFactory14)
    var f17: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, PaymentPresenter::class, params)
    }

    val scopeQualifier17 = registry.a()
    var k17: t63 = t63.Factory
    // PaymentPresenter's block repeats the pattern. Each block uses its own number in all six of
    // its variable names, so a copied block needs every name renumbered or it would reuse another
    // block's key or wrapper.
    var def17: xr<Any> = xr(scopeQualifier17, PaymentPresenter::class, null, f17, k17, emptyList())
    var indexKey17: String = yr.a(def17.c(), null, scopeQualifier17)
    var beanFactory17: mp1<Any> = mp1<Any>(def17)
    module.g(indexKey17, beanFactory17)
    r74(module, beanFactory17)
    var f20: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, ReviewPresenter::class, params)
    }

    val scopeQualifier20 = registry.a()
    var k20: t63 = t63.Factory
    // ReviewPresenter is registered unnamed with the Factory kind, like the other seven classes
    // here.
    var def20: xr<Any> = xr(scopeQualifier20, ReviewPresenter::class, null, f20, k20, emptyList())
    var indexKey20: String = yr.a(def20.c(), null, scopeQualifier20)
    var beanFactory20: mp1<Any> = mp1<Any>(def20)
    module.g(indexKey20, beanFactory20)
    r74(module, beanFactory20)
    var f21: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, SettingsViewModel::class, params)
    }

    val scopeQualifier21 = registry.a()
    var k21: t63 = t63.Factory
    // SettingsViewModel's definition gets its own call to registry.a(), not the value read for the
    // earlier blocks.
    var def21: xr<Any> = xr(scopeQualifier21, SettingsViewModel::class, null, f21, k21, emptyList())
    var indexKey21: String = yr.a(def21.c(), null, scopeQualifier21)
    var beanFactory21: mp1<Any> = mp1<Any>(def21)
    module.g(indexKey21, beanFactory21)
    r74(module, beanFactory21)
    var f23: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, ChatViewModel::class, params)
    }

    val scopeQualifier23 = registry.a()
    var k23: t63 = t63.Factory
    // ChatViewModel follows the same six steps: lambda, qualifier, kind, definition, key and
    // wrapper, before the two calls that involve the module.
    var def23: xr<Any> = xr(scopeQualifier23, ChatViewModel::class, null, f23, k23, emptyList())
    var indexKey23: String = yr.a(def23.c(), null, scopeQualifier23)
    var beanFactory23: mp1<Any> = mp1<Any>(def23)
    module.g(indexKey23, beanFactory23)
    r74(module, beanFactory23)
    var f32: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, AddressSearchPresenter::class, params)
    }

    val scopeQualifier32 = registry.a()
    var k32: t63 = t63.Factory
    // AddressSearchPresenter is keyed by its class, a null name and its own qualifier value, like
    // the rest.
    var def32: xr<Any> = xr(scopeQualifier32, AddressSearchPresenter::class, null, f32, k32, emptyList())
    var indexKey32: String = yr.a(def32.c(), null, scopeQualifier32)
    var beanFactory32: mp1<Any> = mp1<Any>(def32)
    module.g(indexKey32, beanFactory32)
    r74(module, beanFactory32)
    var f34: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, HomeSectionPresenter::class, params)
    }

    val scopeQualifier34 = registry.a()
    var k34: t63 = t63.Factory
    // HomeSectionPresenter's definition differs from its neighbours only in the class passed to xr
    // and to mn2.e.
    var def34: xr<Any> = xr(scopeQualifier34, HomeSectionPresenter::class, null, f34, k34, emptyList())
    var indexKey34: String = yr.a(def34.c(), null, scopeQualifier34)
    var beanFactory34: mp1<Any> = mp1<Any>(def34)
    module.g(indexKey34, beanFactory34)
    r74(module, beanFactory34)
    var f36: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, CategoryViewModel::class, params)
    }

    val scopeQualifier36 = registry.a()
    var k36: t63 = t63.Factory
    // CategoryViewModel's block is the last one, and invoke ends with its call to r74 and no
    // further step of its own.
    var def36: xr<Any> = xr(scopeQualifier36, CategoryViewModel::class, null, f36, k36, emptyList())
    var indexKey36: String = yr.a(def36.c(), null, scopeQualifier36)
    var beanFactory36: mp1<Any> = mp1<Any>(def36)
    module.g(indexKey36, beanFactory36)
    r74(module, beanFactory36)
  }
}

/** From SecondaryModuleDefinitions.kt: SecondaryModuleDefinitions.invoke. */
object SecondaryModuleDefinitionsDeferred : Function1<aq3, Unit> {
  /**
   * Invoking this object hands the module nothing and returns at once, so passing it where a
   * module block is expected leaves the module unchanged.
   */
  override fun invoke(module: aq3) {
  }
}
