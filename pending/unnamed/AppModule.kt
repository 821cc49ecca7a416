package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.util.Locale
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module as ComponentModule

/**
 * The object extends Lambda with arity 1 so that it is itself the one-argument function that fills
 * a ComponentModule. invoke is its only entry point, and every call declares all of the
 * definitions below again on whatever module it is given.
 */
object AppModule : Lambda<Unit>(1), Function1<ComponentModule, Unit> {

    // Every block registers one singleton definition under the root scope.
    override fun invoke(module: ComponentModule) {
        val instanceFactory = { scope: Scope, _: ParametersHolder ->
            ChangePasswordTask(scope.get(), scope.get(), scope.get())
        }
        // The qualifier argument is null, so this is the unnamed definition for its class. The
        // empty list means only the primary type gets a key, and the Singleton kind matches the
        // SingletonFactory it is wrapped in below.
        InstanceDefinition(ScopeCatalog.rootQualifier(), ChangePasswordTask::class, null, instanceFactory, DefinitionKind.Singleton, emptyList())
                .let { definition ->
                    val rawInstanceKey = InstanceKeys.buildKey(definition.primaryType(), null, ScopeCatalog.rootQualifier())
                    // The wrapper is created before declare so that the key entry and module.types
                    // both hold this one factory object, never the bare definition.
                    val factory = SingletonFactory(definition)
                    // The key is built from the primary type, the qualifier and the root scope
                    // qualifier. The qualifier and scope must be the same values the definition
                    // was built with, or the key would not describe the entry it points to.
                    module.declare(rawInstanceKey, factory)
                    // createdAtStart is read for every block. When it is false, the key entry is
                    // the only place this factory is recorded.
                    if (module.createdAtStart) {
                        // Factories are added to module.types in the order these blocks run, so
                        // anything that walks that list meets them in declaration order.
                        module.types.add(factory)
                    }
                    // The handle is discarded, so everything this definition carries is fixed by
                    // the arguments passed above.
                    DefinitionHandle(module, factory)
                }

        val instanceFactory2 = { scope: Scope, _: ParametersHolder ->
            AddressLoadTask(scope.get(), scope.get(), scope.get())
        }
        // The scope qualifier is computed once for the definition and again for the key. Both
        // calls must return equal values for the entry to match its definition.
        InstanceDefinition(ScopeCatalog.rootQualifier(), AddressLoadTask::class, null, instanceFactory2, DefinitionKind.Singleton, emptyList())
                .let { definition2 ->
                    val rawInstanceKey2 = InstanceKeys.buildKey(definition2.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory2 = SingletonFactory(definition2)
                    module.declare(rawInstanceKey2, factory2)
                    if (module.createdAtStart) {
                        module.types.add(factory2)
                    }
                    DefinitionHandle(module, factory2)
                }

        val instanceFactory3 = { scope: Scope, _: ParametersHolder ->
            UserUpdater(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), UserUpdater::class, null, instanceFactory3, DefinitionKind.Singleton, emptyList())
                .let { definition3 ->
                    val rawInstanceKey3 = InstanceKeys.buildKey(definition3.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory3 = SingletonFactory(definition3)
                    module.declare(rawInstanceKey3, factory3)
                    if (module.createdAtStart) {
                        module.types.add(factory3)
                    }
                    DefinitionHandle(module, factory3)
                }

        // screenManager is requested as Navigator, and other factories request navigator as
        // Navigator too. The property passed, not the class, decides which Navigator SearchTask
        // receives.
        val instanceFactory4 = { scope: Scope, _: ParametersHolder ->
            val store = scope.store
            val obj = scope.source ?: error("Can't get scope source to inject ${Scope::class} instance")
            SearchTask(store.get(null, obj, obj.presenter, Presenter::class), store.get(null, obj, obj.argumentsHolder, ArgumentsDataHolder::class), store.get(null, obj, obj.productUseCases, ProductUseCases::class), store.get(null, obj, obj.screenManager, Navigator::class), store.get(null, obj, obj.categoryUseCases, CategoryUseCases::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), SearchTask::class, null, instanceFactory4, DefinitionKind.Singleton, emptyList())
                .let { definition4 ->
                    val rawInstanceKey4 = InstanceKeys.buildKey(definition4.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory4 = SingletonFactory(definition4)
                    module.declare(rawInstanceKey4, factory4)
                    if (module.createdAtStart) {
                        module.types.add(factory4)
                    }
                    DefinitionHandle(module, factory4)
                }

        // Unlike the checked factories, this one passes scope.source straight to get with no null
        // check. A missing source therefore reaches get instead of stopping here with the "Can't
        // get scope source" message.
        val instanceFactory5 = { scope: Scope, _: ParametersHolder ->
            ScreenLoader(scope.get(null, scope.source, scope.argumentsHolder, ArgumentsDataHolder::class), scope.get(null, scope.source, scope.argumentsHolder, EventDataHolder::class), scope.get(null, scope.source, scope.fcmUseCases, FcmUseCases::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.productUseCases, ProductUseCases::class))
        }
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

        val instanceFactory6 = { scope: Scope, _: ParametersHolder ->
            ScreenTypeTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ScreenTypeTask::class, null, instanceFactory6, DefinitionKind.Singleton, emptyList())
                .let { definition6 ->
                    val rawInstanceKey6 = InstanceKeys.buildKey(definition6.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory6 = SingletonFactory(definition6)
                    module.declare(rawInstanceKey6, factory6)
                    if (module.createdAtStart) {
                        module.types.add(factory6)
                    }
                    DefinitionHandle(module, factory6)
                }

        // This is the unchecked form with six lookups. Each one receives scope.source as it is, so
        // a null source is handed to get six times rather than failing once here.
        val instanceFactory7 = { scope: Scope, _: ParametersHolder ->
            AuthTask(scope.get(null, scope.source, scope.authenticationUseCases, AuthenticationUseCases::class), scope.get(null, scope.source, scope.accountResolver, AccountResolverInterface::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.eventBox, EventBox::class), scope.get(null, scope.source, scope.fcmUseCases, FcmUseCases::class), scope.get(null, scope.source, scope.toastShower, ToastShower::class))
        }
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

        val instanceFactory8 = { scope: Scope, _: ParametersHolder ->
            ProfileUpdateTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ProfileUpdateTask::class, null, instanceFactory8, DefinitionKind.Singleton, emptyList())
                .let { definition8 ->
                    val rawInstanceKey8 = InstanceKeys.buildKey(definition8.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory8 = SingletonFactory(definition8)
                    module.declare(rawInstanceKey8, factory8)
                    if (module.createdAtStart) {
                        module.types.add(factory8)
                    }
                    DefinitionHandle(module, factory8)
                }

        val instanceFactory9 = { scope: Scope, _: ParametersHolder ->
            InvoiceUserTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), InvoiceUserTask::class, null, instanceFactory9, DefinitionKind.Singleton, emptyList())
                .let { definition9 ->
                    val rawInstanceKey9 = InstanceKeys.buildKey(definition9.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory9 = SingletonFactory(definition9)
                    module.declare(rawInstanceKey9, factory9)
                    if (module.createdAtStart) {
                        module.types.add(factory9)
                    }
                    DefinitionHandle(module, factory9)
                }

        val instanceFactory10 = { scope: Scope, _: ParametersHolder ->
            AddressLoader(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), AddressLoader::class, null, instanceFactory10, DefinitionKind.Singleton, emptyList())
                .let { definition10 ->
                    val rawInstanceKey10 = InstanceKeys.buildKey(definition10.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory10 = SingletonFactory(definition10)
                    module.declare(rawInstanceKey10, factory10)
                    if (module.createdAtStart) {
                        module.types.add(factory10)
                    }
                    DefinitionHandle(module, factory10)
                }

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

        val instanceFactory13 = { scope: Scope, _: ParametersHolder ->
            NotificationsFetchTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), NotificationsFetchTask::class, null, instanceFactory13, DefinitionKind.Singleton, emptyList())
                .let { definition13 ->
                    val rawInstanceKey13 = InstanceKeys.buildKey(definition13.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory13 = SingletonFactory(definition13)
                    module.declare(rawInstanceKey13, factory13)
                    if (module.createdAtStart) {
                        module.types.add(factory13)
                    }
                    DefinitionHandle(module, factory13)
                }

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

        val instanceFactory16 = { scope: Scope, _: ParametersHolder ->
            SetCallbacksTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), SetCallbacksTask::class, null, instanceFactory16, DefinitionKind.Singleton, emptyList())
                .let { definition16 ->
                    val rawInstanceKey16 = InstanceKeys.buildKey(definition16.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory16 = SingletonFactory(definition16)
                    module.declare(rawInstanceKey16, factory16)
                    if (module.createdAtStart) {
                        module.types.add(factory16)
                    }
                    DefinitionHandle(module, factory16)
                }

        val instanceFactory17 = { scope: Scope, _: ParametersHolder ->
            FetchExperiments(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), FetchExperiments::class, null, instanceFactory17, DefinitionKind.Singleton, emptyList())
                .let { definition17 ->
                    val rawInstanceKey17 = InstanceKeys.buildKey(definition17.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory17 = SingletonFactory(definition17)
                    module.declare(rawInstanceKey17, factory17)
                    if (module.createdAtStart) {
                        module.types.add(factory17)
                    }
                    DefinitionHandle(module, factory17)
                }

        val instanceFactory18 = { scope: Scope, _: ParametersHolder ->
            GetSessionUseCase(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), GetSessionUseCase::class, null, instanceFactory18, DefinitionKind.Singleton, emptyList())
                .let { definition18 ->
                    val rawInstanceKey18 = InstanceKeys.buildKey(definition18.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory18 = SingletonFactory(definition18)
                    module.declare(rawInstanceKey18, factory18)
                    if (module.createdAtStart) {
                        module.types.add(factory18)
                    }
                    DefinitionHandle(module, factory18)
                }

        val instanceFactory19 = { scope: Scope, _: ParametersHolder ->
            UserFetchTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), UserFetchTask::class, null, instanceFactory19, DefinitionKind.Singleton, emptyList())
                .let { definition19 ->
                    val rawInstanceKey19 = InstanceKeys.buildKey(definition19.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory19 = SingletonFactory(definition19)
                    module.declare(rawInstanceKey19, factory19)
                    if (module.createdAtStart) {
                        module.types.add(factory19)
                    }
                    DefinitionHandle(module, factory19)
                }

        val instanceFactory20 = { scope: Scope, _: ParametersHolder ->
            LoginTask2(scope.get(), scope.get(), scope.get())
        }
        // LoginTask2 has a class of its own, so its key never meets LoginTask's key even though
        // both keys use a null qualifier.
        InstanceDefinition(ScopeCatalog.rootQualifier(), LoginTask2::class, null, instanceFactory20, DefinitionKind.Singleton, emptyList())
                .let { definition20 ->
                    val rawInstanceKey20 = InstanceKeys.buildKey(definition20.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory20 = SingletonFactory(definition20)
                    module.declare(rawInstanceKey20, factory20)
                    if (module.createdAtStart) {
                        module.types.add(factory20)
                    }
                    DefinitionHandle(module, factory20)
                }

        val instanceFactory21 = { scope: Scope, _: ParametersHolder ->
            RepositoryTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), RepositoryTask::class, null, instanceFactory21, DefinitionKind.Singleton, emptyList())
                .let { definition21 ->
                    val rawInstanceKey21 = InstanceKeys.buildKey(definition21.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory21 = SingletonFactory(definition21)
                    module.declare(rawInstanceKey21, factory21)
                    if (module.createdAtStart) {
                        module.types.add(factory21)
                    }
                    DefinitionHandle(module, factory21)
                }

        val instanceFactory22 = { scope: Scope, _: ParametersHolder ->
            PushMarkTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), PushMarkTask::class, null, instanceFactory22, DefinitionKind.Singleton, emptyList())
                .let { definition22 ->
                    val rawInstanceKey22 = InstanceKeys.buildKey(definition22.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory22 = SingletonFactory(definition22)
                    module.declare(rawInstanceKey22, factory22)
                    if (module.createdAtStart) {
                        module.types.add(factory22)
                    }
                    DefinitionHandle(module, factory22)
                }

        val instanceFactory23 = { scope: Scope, _: ParametersHolder ->
            SendEmailTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), SendEmailTask::class, null, instanceFactory23, DefinitionKind.Singleton, emptyList())
                .let { definition23 ->
                    val rawInstanceKey23 = InstanceKeys.buildKey(definition23.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory23 = SingletonFactory(definition23)
                    module.declare(rawInstanceKey23, factory23)
                    if (module.createdAtStart) {
                        module.types.add(factory23)
                    }
                    DefinitionHandle(module, factory23)
                }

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

        val instanceFactory25 = { scope: Scope, _: ParametersHolder ->
            PaymentLoader(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), PaymentLoader::class, null, instanceFactory25, DefinitionKind.Singleton, emptyList())
                .let { definition25 ->
                    val rawInstanceKey25 = InstanceKeys.buildKey(definition25.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory25 = SingletonFactory(definition25)
                    module.declare(rawInstanceKey25, factory25)
                    if (module.createdAtStart) {
                        module.types.add(factory25)
                    }
                    DefinitionHandle(module, factory25)
                }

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

        val instanceFactory29 = { scope: Scope, _: ParametersHolder ->
            FetchText(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), FetchText::class, null, instanceFactory29, DefinitionKind.Singleton, emptyList())
                .let { definition29 ->
                    val rawInstanceKey29 = InstanceKeys.buildKey(definition29.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory29 = SingletonFactory(definition29)
                    module.declare(rawInstanceKey29, factory29)
                    if (module.createdAtStart) {
                        module.types.add(factory29)
                    }
                    DefinitionHandle(module, factory29)
                }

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

        val instanceFactory31 = { scope: Scope, _: ParametersHolder ->
            val store = scope.store
            val obj = scope.source ?: error("Can't get scope source to inject ${Scope::class} instance")
            BannerLoader(store.get(null, obj, obj.bannerUseCases, BannerUseCases::class), store.get(null, obj, obj.companyUseCases, CompanyUseCases::class), store.get(null, obj, obj.paymentCardsUseCases, PaymentCardsUseCases::class), store.get(null, obj, obj.presenter, Presenter::class), store.get(null, obj, obj.eventDataHolder, EventDataHolder::class))
        }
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

        val instanceFactory32 = { scope: Scope, _: ParametersHolder ->
            SetPushTokenUseCase(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), SetPushTokenUseCase::class, null, instanceFactory32, DefinitionKind.Singleton, emptyList())
                .let { definition32 ->
                    val rawInstanceKey32 = InstanceKeys.buildKey(definition32.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory32 = SingletonFactory(definition32)
                    module.declare(rawInstanceKey32, factory32)
                    if (module.createdAtStart) {
                        module.types.add(factory32)
                    }
                    DefinitionHandle(module, factory32)
                }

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

        val instanceFactory34 = { scope: Scope, _: ParametersHolder ->
            CampaignInfoSender(scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CampaignInfoSender::class, null, instanceFactory34, DefinitionKind.Singleton, emptyList())
                .let { definition34 ->
                    val rawInstanceKey34 = InstanceKeys.buildKey(definition34.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory34 = SingletonFactory(definition34)
                    module.declare(rawInstanceKey34, factory34)
                    if (module.createdAtStart) {
                        module.types.add(factory34)
                    }
                    DefinitionHandle(module, factory34)
                }

        val instanceFactory35 = { scope: Scope, _: ParametersHolder ->
            CouponVerifier(scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CouponVerifier::class, null, instanceFactory35, DefinitionKind.Singleton, emptyList())
                .let { definition35 ->
                    val rawInstanceKey35 = InstanceKeys.buildKey(definition35.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory35 = SingletonFactory(definition35)
                    module.declare(rawInstanceKey35, factory35)
                    if (module.createdAtStart) {
                        module.types.add(factory35)
                    }
                    DefinitionHandle(module, factory35)
                }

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

        // RepositoryTask and GetRecipeUseCase both request GetProductUseCase, so this factory's
        // BaseWorker and ProductUseCases are resolved before either of those constructors can run.
        val instanceFactory37 = { scope: Scope, _: ParametersHolder ->
            GetProductUseCase(scope.get(null, scope.source, scope.worker, BaseWorker::class), scope.get(null, scope.source, scope.productUseCases, ProductUseCases::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), GetProductUseCase::class, null, instanceFactory37, DefinitionKind.Singleton, emptyList())
                .let { definition37 ->
                    val rawInstanceKey37 = InstanceKeys.buildKey(definition37.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory37 = SingletonFactory(definition37)
                    module.declare(rawInstanceKey37, factory37)
                    if (module.createdAtStart) {
                        module.types.add(factory37)
                    }
                    DefinitionHandle(module, factory37)
                }

        val instanceFactory38 = { scope: Scope, _: ParametersHolder ->
            AddToCartTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), AddToCartTask::class, null, instanceFactory38, DefinitionKind.Singleton, emptyList())
                .let { definition38 ->
                    val rawInstanceKey38 = InstanceKeys.buildKey(definition38.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory38 = SingletonFactory(definition38)
                    module.declare(rawInstanceKey38, factory38)
                    if (module.createdAtStart) {
                        module.types.add(factory38)
                    }
                    DefinitionHandle(module, factory38)
                }

        val instanceFactory39 = { scope: Scope, _: ParametersHolder ->
            OrderConfirmationTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), OrderConfirmationTask::class, null, instanceFactory39, DefinitionKind.Singleton, emptyList())
                .let { definition39 ->
                    val rawInstanceKey39 = InstanceKeys.buildKey(definition39.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory39 = SingletonFactory(definition39)
                    module.declare(rawInstanceKey39, factory39)
                    if (module.createdAtStart) {
                        module.types.add(factory39)
                    }
                    DefinitionHandle(module, factory39)
                }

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

        val instanceFactory41 = { scope: Scope, _: ParametersHolder ->
            CartLoadTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CartLoadTask::class, null, instanceFactory41, DefinitionKind.Singleton, emptyList())
                .let { definition41 ->
                    val rawInstanceKey41 = InstanceKeys.buildKey(definition41.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory41 = SingletonFactory(definition41)
                    module.declare(rawInstanceKey41, factory41)
                    if (module.createdAtStart) {
                        module.types.add(factory41)
                    }
                    DefinitionHandle(module, factory41)
                }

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

        val instanceFactory43 = { scope: Scope, _: ParametersHolder ->
            CheckoutTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CheckoutTask::class, null, instanceFactory43, DefinitionKind.Singleton, emptyList())
                .let { definition43 ->
                    val rawInstanceKey43 = InstanceKeys.buildKey(definition43.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory43 = SingletonFactory(definition43)
                    module.declare(rawInstanceKey43, factory43)
                    if (module.createdAtStart) {
                        module.types.add(factory43)
                    }
                    DefinitionHandle(module, factory43)
                }

        val instanceFactory44 = { scope: Scope, _: ParametersHolder ->
            PlaceOrderTask2(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), PlaceOrderTask2::class, null, instanceFactory44, DefinitionKind.Singleton, emptyList())
                .let { definition44 ->
                    val rawInstanceKey44 = InstanceKeys.buildKey(definition44.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory44 = SingletonFactory(definition44)
                    module.declare(rawInstanceKey44, factory44)
                    if (module.createdAtStart) {
                        module.types.add(factory44)
                    }
                    DefinitionHandle(module, factory44)
                }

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

        val instanceFactory46 = { scope: Scope, _: ParametersHolder ->
            FetchCancelReasonsTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), FetchCancelReasonsTask::class, null, instanceFactory46, DefinitionKind.Singleton, emptyList())
                .let { definition46 ->
                    val rawInstanceKey46 = InstanceKeys.buildKey(definition46.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory46 = SingletonFactory(definition46)
                    module.declare(rawInstanceKey46, factory46)
                    if (module.createdAtStart) {
                        module.types.add(factory46)
                    }
                    DefinitionHandle(module, factory46)
                }

        // negativeFeedbackProvider is requested as NegativeFeedbackInteractor, so the property
        // name and the requested class differ. Both are passed through unchanged.
        val instanceFactory47 = { scope: Scope, _: ParametersHolder ->
            ReturnLoader(scope.get(null, scope.source, scope.returnUseCases, ReturnUseCases::class), scope.get(null, scope.source, scope.negativeFeedbackProvider, NegativeFeedbackInteractor::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.fileWorker, FileWorker::class))
        }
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
                    val factory50 = SingletonFactory(definition50)
                    module.declare(rawInstanceKey50, factory50)
                    if (module.createdAtStart) {
                        module.types.add(factory50)
                    }
                    DefinitionHandle(module, factory50)
                }

        val instanceFactory51 = { scope: Scope, _: ParametersHolder ->
            CartLoader(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CartLoader::class, null, instanceFactory51, DefinitionKind.Singleton, emptyList())
                .let { definition51 ->
                    val rawInstanceKey51 = InstanceKeys.buildKey(definition51.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory51 = SingletonFactory(definition51)
                    module.declare(rawInstanceKey51, factory51)
                    if (module.createdAtStart) {
                        module.types.add(factory51)
                    }
                    DefinitionHandle(module, factory51)
                }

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

        val instanceFactory53 = { scope: Scope, _: ParametersHolder ->
            GetRelatedItemsUseCase(scope.get(null, scope.source, scope.productRepository, ProductRepository::class), scope.get(null, scope.source, scope.qualifier("main"), Scheduler::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), GetRelatedItemsUseCase::class, null, instanceFactory53, DefinitionKind.Singleton, emptyList())
                .let { definition53 ->
                    val rawInstanceKey53 = InstanceKeys.buildKey(definition53.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory53 = SingletonFactory(definition53)
                    module.declare(rawInstanceKey53, factory53)
                    if (module.createdAtStart) {
                        module.types.add(factory53)
                    }
                    DefinitionHandle(module, factory53)
                }

        val instanceFactory54 = { scope: Scope, _: ParametersHolder ->
            FavoriteItemUseCase(scope.get(null, scope.source, scope.productRepository, ProductRepository::class), scope.get(null, scope.source, scope.wishListRepository, WishListRepository::class), scope.get(null, scope.source, scope.analyticsManager, AnalyticsManager::class), scope.get(null, scope.source, scope.userIdRepository, UserIdRepository::class), scope.get(null, scope.source, scope.priceFormatter, PriceFormatter::class), scope.get(null, scope.source, scope.qualifier("background"), Scheduler::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), FavoriteItemUseCase::class, null, instanceFactory54, DefinitionKind.Singleton, emptyList())
                .let { definition54 ->
                    val rawInstanceKey54 = InstanceKeys.buildKey(definition54.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory54 = SingletonFactory(definition54)
                    module.declare(rawInstanceKey54, factory54)
                    if (module.createdAtStart) {
                        module.types.add(factory54)
                    }
                    DefinitionHandle(module, factory54)
                }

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

        // The "main" Scheduler comes before the "background" one here. Both are Scheduler, so only
        // the names separate them, and swapping the names compiles while swapping the schedulers.
        val instanceFactory56 = { scope: Scope, _: ParametersHolder ->
            GetPackUseCase(scope.get(null, scope.source, scope.productRepository, ProductRepository::class), scope.get(null, scope.source, scope.qualifier("main"), Scheduler::class), scope.get(null, scope.source, scope.qualifier("background"), Scheduler::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), GetPackUseCase::class, null, instanceFactory56, DefinitionKind.Singleton, emptyList())
                .let { definition56 ->
                    val rawInstanceKey56 = InstanceKeys.buildKey(definition56.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory56 = SingletonFactory(definition56)
                    module.declare(rawInstanceKey56, factory56)
                    if (module.createdAtStart) {
                        module.types.add(factory56)
                    }
                    DefinitionHandle(module, factory56)
                }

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

        // This factory depends on GetProductUseCase and GetPackUseCase, which this module also
        // declares. Because nothing in invoke runs a factory, a problem in either of those only
        // shows when GetRecipeUseCase is first resolved.
        val instanceFactory58 = { scope: Scope, _: ParametersHolder ->
            val store = scope.store
            val obj = scope.source ?: error("Can't get scope source to inject ${Scope::class} instance")
            GetRecipeUseCase(store.get(null, obj, obj.getProductUseCase, GetProductUseCase::class), store.get(null, obj, obj.recipesRepository, RecipesRepository::class), store.get(null, obj, obj.getPackUseCase, GetPackUseCase::class), store.get(null, obj, obj.qualifier("background"), Scheduler::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), GetRecipeUseCase::class, null, instanceFactory58, DefinitionKind.Singleton, emptyList())
                .let { definition58 ->
                    val rawInstanceKey58 = InstanceKeys.buildKey(definition58.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory58 = SingletonFactory(definition58)
                    module.declare(rawInstanceKey58, factory58)
                    if (module.createdAtStart) {
                        module.types.add(factory58)
                    }
                    DefinitionHandle(module, factory58)
                }

        // This takes ten unchecked lookups, with "background" before "main" among the Schedulers.
        // That is the reverse of GetPackUseCase, so each factory's order has to follow its own
        // constructor.
        val instanceFactory59 = { scope: Scope, _: ParametersHolder ->
            ProductDetailLoader(scope.get(null, scope.source, scope.productUseCases, ProductUseCases::class), scope.get(null, scope.source, scope.analyticsFacade, AnalyticsFacade::class), scope.get(null, scope.source, scope.authenticationStateProvider, AuthenticationStateProvider::class), scope.get(null, scope.source, scope.offersUseCases, OffersUseCases::class), scope.get(null, scope.source, scope.mechanicsFeatureTogglesProvider, MechanicsFeatureTogglesProvider::class), scope.get(null, scope.source, scope.qualifier("background"), Scheduler::class), scope.get(null, scope.source, scope.qualifier("main"), Scheduler::class), scope.get(null, scope.source, scope.productConfigProvider, ProductConfigProvider::class), scope.get(null, scope.source, scope.argumentsDataHolder2, ArgumentsDataHolder2::class), scope.get(null, scope.source, scope.medusaFeatureTogglesProvider, MedusaFeatureTogglesProvider::class))
        }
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

        val instanceFactory61 = { scope: Scope, _: ParametersHolder ->
            CartLoader2(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CartLoader2::class, null, instanceFactory61, DefinitionKind.Singleton, emptyList())
                .let { definition61 ->
                    val rawInstanceKey61 = InstanceKeys.buildKey(definition61.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory61 = SingletonFactory(definition61)
                    module.declare(rawInstanceKey61, factory61)
                    if (module.createdAtStart) {
                        module.types.add(factory61)
                    }
                    DefinitionHandle(module, factory61)
                }

        val instanceFactory62 = { scope: Scope, _: ParametersHolder ->
            TimeslotLoader(scope.get(null, scope.source, scope.cartUseCases2, CartUseCases2::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class), scope.get(null, scope.source, scope.presenter, Presenter::class))
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), TimeslotLoader::class, null, instanceFactory62, DefinitionKind.Singleton, emptyList())
                .let { definition62 ->
                    val rawInstanceKey62 = InstanceKeys.buildKey(definition62.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory62 = SingletonFactory(definition62)
                    module.declare(rawInstanceKey62, factory62)
                    if (module.createdAtStart) {
                        module.types.add(factory62)
                    }
                    DefinitionHandle(module, factory62)
                }

        val instanceFactory63 = { scope: Scope, _: ParametersHolder ->
            MergeCartTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), MergeCartTask::class, null, instanceFactory63, DefinitionKind.Singleton, emptyList())
                .let { definition63 ->
                    val rawInstanceKey63 = InstanceKeys.buildKey(definition63.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory63 = SingletonFactory(definition63)
                    module.declare(rawInstanceKey63, factory63)
                    if (module.createdAtStart) {
                        module.types.add(factory63)
                    }
                    DefinitionHandle(module, factory63)
                }

        // "backgroundCall" and "mainCall" are names distinct from "background" and "main", so
        // RateWorkers resolves different Scheduler definitions from the other factories.
        val instanceFactory64 = { scope: Scope, _: ParametersHolder ->
            RateWorkers(scope.get(null, scope.source, scope.replacementRequestLoader, ReplacementRequestLoader::class), scope.get(null, scope.source, scope.presenter, Presenter::class), scope.get(null, scope.source, scope.qualifier("backgroundCall"), Scheduler::class), scope.get(null, scope.source, scope.qualifier("mainCall"), Scheduler::class), scope.get(null, scope.source, scope.logger, SupportLogger::class))
        }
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

        val instanceFactory65 = { scope: Scope, _: ParametersHolder ->
            ReplacementRequestTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ReplacementRequestTask::class, null, instanceFactory65, DefinitionKind.Singleton, emptyList())
                .let { definition65 ->
                    val rawInstanceKey65 = InstanceKeys.buildKey(definition65.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory65 = SingletonFactory(definition65)
                    module.declare(rawInstanceKey65, factory65)
                    if (module.createdAtStart) {
                        module.types.add(factory65)
                    }
                    DefinitionHandle(module, factory65)
                }

        // This dependency list is the same as the one in the "sequential" ShopLoader factory
        // below. A change meant for both ShopLoader definitions has to be made in both factories,
        // because neither one reads the other.
        val instanceFactory66 = { scope: Scope, _: ParametersHolder ->
            val store = scope.store
            val obj = scope.source ?: error("Can't get scope source to inject ${Scope::class} instance")
            ShopLoader(store.get(null, obj, obj.cartUseCases2, CartUseCases2::class), store.get(null, obj, obj.assignCityTask, AssignCityTask::class), store.get(null, obj, obj.context, Context::class), store.get(null, obj, obj.medashopsRepository, MedashopsRepository::class), store.get(null, obj, obj.cartFeatureTogglesProvider, CartFeatureTogglesProvider::class), store.get(null, obj, obj.qualifier("camel"), Function2::class), store.get(null, obj, obj.qualifier("main"), Scheduler::class), store.get(null, obj, obj.qualifier("background"), Scheduler::class))
        }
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
                    val factory67 = SingletonFactory(definition67)
                    module.declare(rawInstanceKey67, factory67)
                    if (module.createdAtStart) {
                        module.types.add(factory67)
                    }
                    DefinitionHandle(module, factory67)
                }

        val instanceFactory68 = { scope: Scope, _: ParametersHolder ->
            PlaceOrderTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), PlaceOrderTask::class, null, instanceFactory68, DefinitionKind.Singleton, emptyList())
                .let { definition68 ->
                    val rawInstanceKey68 = InstanceKeys.buildKey(definition68.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory68 = SingletonFactory(definition68)
                    module.declare(rawInstanceKey68, factory68)
                    if (module.createdAtStart) {
                        module.types.add(factory68)
                    }
                    DefinitionHandle(module, factory68)
                }

        val instanceFactory69 = { scope: Scope, _: ParametersHolder ->
            OrderCommand(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), OrderCommand::class, null, instanceFactory69, DefinitionKind.Singleton, emptyList())
                .let { definition69 ->
                    val rawInstanceKey69 = InstanceKeys.buildKey(definition69.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory69 = SingletonFactory(definition69)
                    module.declare(rawInstanceKey69, factory69)
                    if (module.createdAtStart) {
                        module.types.add(factory69)
                    }
                    DefinitionHandle(module, factory69)
                }

        val instanceFactory70 = { scope: Scope, params: ParametersHolder ->
            TokenCreationFactory(scope, params)
        }
        // CheckoutTask2 has its own class and so its own key. It never shares an entry with
        // CheckoutTask even though both keys use a null qualifier.
        InstanceDefinition(ScopeCatalog.rootQualifier(), CheckoutTask2::class, null, instanceFactory70, DefinitionKind.Singleton, emptyList())
                .let { definition70 ->
                    val rawInstanceKey70 = InstanceKeys.buildKey(definition70.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory70 = SingletonFactory(definition70)
                    module.declare(rawInstanceKey70, factory70)
                    if (module.createdAtStart) {
                        module.types.add(factory70)
                    }
                    DefinitionHandle(module, factory70)
                }

        val instanceFactory71 = { scope: Scope, _: ParametersHolder ->
            SetPaymentMethodTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), SetPaymentMethodTask::class, null, instanceFactory71, DefinitionKind.Singleton, emptyList())
                .let { definition71 ->
                    val rawInstanceKey71 = InstanceKeys.buildKey(definition71.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory71 = SingletonFactory(definition71)
                    module.declare(rawInstanceKey71, factory71)
                    if (module.createdAtStart) {
                        module.types.add(factory71)
                    }
                    DefinitionHandle(module, factory71)
                }

        val instanceFactory72 = { scope: Scope, _: ParametersHolder ->
            CartUpdateTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CartUpdateTask::class, null, instanceFactory72, DefinitionKind.Singleton, emptyList())
                .let { definition72 ->
                    val rawInstanceKey72 = InstanceKeys.buildKey(definition72.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory72 = SingletonFactory(definition72)
                    module.declare(rawInstanceKey72, factory72)
                    if (module.createdAtStart) {
                        module.types.add(factory72)
                    }
                    DefinitionHandle(module, factory72)
                }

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

        val instanceFactory74 = { scope: Scope, _: ParametersHolder ->
            ExploreItemsLoader(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ExploreItemsLoader::class, null, instanceFactory74, DefinitionKind.Singleton, emptyList())
                .let { definition74 ->
                    val rawInstanceKey74 = InstanceKeys.buildKey(definition74.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory74 = SingletonFactory(definition74)
                    module.declare(rawInstanceKey74, factory74)
                    if (module.createdAtStart) {
                        module.types.add(factory74)
                    }
                    DefinitionHandle(module, factory74)
                }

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

        val instanceFactory76 = { scope: Scope, _: ParametersHolder ->
            CategoryTreeLoadTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CategoryTreeLoadTask::class, null, instanceFactory76, DefinitionKind.Singleton, emptyList())
                .let { definition76 ->
                    val rawInstanceKey76 = InstanceKeys.buildKey(definition76.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory76 = SingletonFactory(definition76)
                    module.declare(rawInstanceKey76, factory76)
                    if (module.createdAtStart) {
                        module.types.add(factory76)
                    }
                    DefinitionHandle(module, factory76)
                }

        val instanceFactory77 = { scope: Scope, _: ParametersHolder ->
            FetchProductIncidentsTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), FetchProductIncidentsTask::class, null, instanceFactory77, DefinitionKind.Singleton, emptyList())
                .let { definition77 ->
                    val rawInstanceKey77 = InstanceKeys.buildKey(definition77.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory77 = SingletonFactory(definition77)
                    module.declare(rawInstanceKey77, factory77)
                    if (module.createdAtStart) {
                        module.types.add(factory77)
                    }
                    DefinitionHandle(module, factory77)
                }

        // modalManager is requested as ModalManager2 here, while ReviewLoader requests it as
        // ModalRedirection. Because the class argument differs, the two loaders may receive
        // different objects.
        val instanceFactory78 = { scope: Scope, _: ParametersHolder ->
            ReviewLoader2(scope.get(null, scope.source, scope.offerReviewUseCases, OfferReviewUseCases2::class), scope.get(null, scope.source, scope.itemHolder, ItemHolder::class), scope.get(null, scope.source, scope.modalManager, ModalManager2::class), scope.get(null, scope.source, scope.eventDataHolder, EventDataHolder::class))
        }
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

        val instanceFactory80 = { scope: Scope, _: ParametersHolder ->
            PictureLoadTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), PictureLoadTask::class, null, instanceFactory80, DefinitionKind.Singleton, emptyList())
                .let { definition80 ->
                    val rawInstanceKey80 = InstanceKeys.buildKey(definition80.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory80 = SingletonFactory(definition80)
                    module.declare(rawInstanceKey80, factory80)
                    if (module.createdAtStart) {
                        module.types.add(factory80)
                    }
                    DefinitionHandle(module, factory80)
                }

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

        val instanceFactory83 = { scope: Scope, _: ParametersHolder ->
            LoginTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), LoginTask::class, null, instanceFactory83, DefinitionKind.Singleton, emptyList())
                .let { definition83 ->
                    val rawInstanceKey83 = InstanceKeys.buildKey(definition83.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory83 = SingletonFactory(definition83)
                    module.declare(rawInstanceKey83, factory83)
                    if (module.createdAtStart) {
                        module.types.add(factory83)
                    }
                    DefinitionHandle(module, factory83)
                }

        val instanceFactory84 = { scope: Scope, _: ParametersHolder ->
            ConfigUpdater(scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ConfigUpdater::class, null, instanceFactory84, DefinitionKind.Singleton, emptyList())
                .let { definition84 ->
                    val rawInstanceKey84 = InstanceKeys.buildKey(definition84.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory84 = SingletonFactory(definition84)
                    module.declare(rawInstanceKey84, factory84)
                    if (module.createdAtStart) {
                        module.types.add(factory84)
                    }
                    DefinitionHandle(module, factory84)
                }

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

        val instanceFactory86 = { scope: Scope, _: ParametersHolder ->
            ChatConsumeTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ChatConsumeTask::class, null, instanceFactory86, DefinitionKind.Singleton, emptyList())
                .let { definition86 ->
                    val rawInstanceKey86 = InstanceKeys.buildKey(definition86.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory86 = SingletonFactory(definition86)
                    module.declare(rawInstanceKey86, factory86)
                    if (module.createdAtStart) {
                        module.types.add(factory86)
                    }
                    DefinitionHandle(module, factory86)
                }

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

        val instanceFactory88 = { scope: Scope, _: ParametersHolder ->
            LogoutTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), LogoutTask::class, null, instanceFactory88, DefinitionKind.Singleton, emptyList())
                .let { definition88 ->
                    val rawInstanceKey88 = InstanceKeys.buildKey(definition88.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory88 = SingletonFactory(definition88)
                    module.declare(rawInstanceKey88, factory88)
                    if (module.createdAtStart) {
                        module.types.add(factory88)
                    }
                    DefinitionHandle(module, factory88)
                }

        // There are no dependencies, and both the scope and the parameters are ignored. This
        // factory never reads the source and never hits the scope-source error.
        val instanceFactory89 = { _: Scope, _: ParametersHolder ->
            CommonService()
        }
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
