/*
 * Registers 52 classes as singleton definitions in the module passed to AppModule when it is
 * invoked. Each registration takes the same path: a builder that makes the instance is wrapped in
 * an InstanceDefinition tied to the root qualifier. That definition is wrapped in a
 * SingletonFactory, which is declared in the module under a key built from the definition's
 * primary type. The factory is also appended to module.types when the module's createdAtStart flag
 * is set. No constructor runs during registration; builders run only when a factory calls them, so
 * the blocks need not follow the order in which the classes depend on each other.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.util.Locale
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module as ComponentModule

/**
 * AppModule extends Kotlin's internal Lambda with arity 1 and implements Function1, so the object
 * itself can be passed wherever a one-argument module-building function is expected. Calling it
 * runs invoke on the given module, which then holds the declarations. The object keeps no fields,
 * so invoking it on a second module repeats the same 52 registrations there.
 */
object AppModule : Lambda<Unit>(1), Function1<ComponentModule, Unit> {

    // Every block registers one singleton definition under the root scope.
    override fun invoke(module: ComponentModule) {
        // The builder receives the resolving scope and the call parameters. Each scope.get() takes
        // its type argument from the constructor parameter it fills, by Kotlin inference. The
        // scope must therefore be able to supply a ChangePasswordTask dependency of each of those
        // three types when an instance is first built, not when this block runs.
        val instanceFactory = { scope: Scope, _: ParametersHolder ->
            ChangePasswordTask(scope.get(), scope.get(), scope.get())
        }
        // Arguments in order: the root qualifier, the class, a null, the builder, the Singleton
        // kind and an empty list. The qualifier, the null, the kind and the empty list are the
        // same in all 52 registrations, so only the class and the builder differ between blocks.
        InstanceDefinition(ScopeCatalog.rootQualifier(), ChangePasswordTask::class, null, instanceFactory, DefinitionKind.Singleton, emptyList())
                .let { definition ->
                    val rawInstanceKey = InstanceKeys.buildKey(definition.primaryType(), null, ScopeCatalog.rootQualifier())
                    // The kind is stored in the definition, but the factory class is chosen here
                    // in code, so changing one does not change the other. The same factory object
                    // is both declared and, when eager, added to types, so those two places refer
                    // to one object.
                    val factory = SingletonFactory(definition)
                    // The key comes from definition.primaryType(), a null middle argument and the
                    // root qualifier. Because the last two parts are the same in every block, two
                    // registrations of the same class would produce the same key. What a repeated
                    // key does is decided by declare. All 52 classes here are distinct.
                    module.declare(rawInstanceKey, factory)
                    // createdAtStart is read from the module as each block runs, so it must
                    // already be set before invoke is called for any factory in this file to be
                    // listed.
                    if (module.createdAtStart) {
                        // The factory is appended only after declare has run, so within this file
                        // any factory that appears in types has also been declared under its key.
                        module.types.add(factory)
                    }
                    // The handle pairs the module with this factory. It is the result of the let
                    // expression.
                    DefinitionHandle(module, factory)
                }

        // The underscore drops the parameters holder. Parameters a caller passes when requesting
        // AddressLoadTask therefore have no effect on how it is built; only the scope supplies its
        // three arguments.
        val instanceFactory2 = { scope: Scope, _: ParametersHolder ->
            AddressLoadTask(scope.get(), scope.get(), scope.get())
        }
        // AddressLoadTask and AddressLoader, registered further down, are different classes. Their
        // keys differ, so neither definition takes the other's place.
        InstanceDefinition(ScopeCatalog.rootQualifier(), AddressLoadTask::class, null, instanceFactory2, DefinitionKind.Singleton, emptyList())
                .let { definition2 ->
                    val rawInstanceKey2 = InstanceKeys.buildKey(definition2.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory2 = SingletonFactory(definition2)
                    // declare runs whether or not the module is eager. The createdAtStart test
                    // below only decides whether the factory is also listed in types.
                    module.declare(rawInstanceKey2, factory2)
                    if (module.createdAtStart) {
                        module.types.add(factory2)
                    }
                    DefinitionHandle(module, factory2)
                }

        // UserUpdater's constructor does not run here. The lambda is stored in the definition and
        // is called only when the factory needs an instance; at that point each scope.get() looks
        // up a value by its inferred type.
        val instanceFactory3 = { scope: Scope, _: ParametersHolder ->
            UserUpdater(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), UserUpdater::class, null, instanceFactory3, DefinitionKind.Singleton, emptyList())
                .let { definition3 ->
                    val rawInstanceKey3 = InstanceKeys.buildKey(definition3.primaryType(), null, ScopeCatalog.rootQualifier())
                    // A fresh SingletonFactory is made in each block, so no factory object is
                    // shared between two classes in this module.
                    val factory3 = SingletonFactory(definition3)
                    module.declare(rawInstanceKey3, factory3)
                    if (module.createdAtStart) {
                        module.types.add(factory3)
                    }
                    DefinitionHandle(module, factory3)
                }

        // Kotlin evaluates the three lookups left to right. If an earlier scope.get() throws, the
        // later ones for ScreenTypeTask are never attempted and no instance is produced.
        val instanceFactory6 = { scope: Scope, _: ParametersHolder ->
            ScreenTypeTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ScreenTypeTask::class, null, instanceFactory6, DefinitionKind.Singleton, emptyList())
                .let { definition6 ->
                    val rawInstanceKey6 = InstanceKeys.buildKey(definition6.primaryType(), null, ScopeCatalog.rootQualifier())
                    // Worked trace for this block: the key is buildKey(ScreenTypeTask's primary
                    // type, null, root qualifier). The factory, when asked, runs
                    // ScreenTypeTask(get(), get(), get()) against the scope it is given.
                    val factory6 = SingletonFactory(definition6)
                    module.declare(rawInstanceKey6, factory6)
                    if (module.createdAtStart) {
                        module.types.add(factory6)
                    }
                    DefinitionHandle(module, factory6)
                }

        // ProfileUpdateTask follows the same three-lookup pattern. Adding a fourth constructor
        // parameter to that class would need a fourth scope.get() here, or the call would not
        // compile.
        val instanceFactory8 = { scope: Scope, _: ParametersHolder ->
            ProfileUpdateTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), ProfileUpdateTask::class, null, instanceFactory8, DefinitionKind.Singleton, emptyList())
                .let { definition8 ->
                    val rawInstanceKey8 = InstanceKeys.buildKey(definition8.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory8 = SingletonFactory(definition8)
                    module.declare(rawInstanceKey8, factory8)
                    // The if has no else. For a module whose createdAtStart is false, the declared
                    // key is the only effect this registration has on the module.
                    if (module.createdAtStart) {
                        module.types.add(factory8)
                    }
                    DefinitionHandle(module, factory8)
                }

        // InvoiceUserTask is built only from scope lookups, as most classes here are. Only the
        // CheckoutTask2 and ProcessOutAuthorizer registrations build their instances another way.
        val instanceFactory9 = { scope: Scope, _: ParametersHolder ->
            InvoiceUserTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), InvoiceUserTask::class, null, instanceFactory9, DefinitionKind.Singleton, emptyList())
                .let { definition9 ->
                    val rawInstanceKey9 = InstanceKeys.buildKey(definition9.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory9 = SingletonFactory(definition9)
                    // Declaring depends only on the key and the factory. The factory carries the
                    // definition, so the builder and the kind travel with it into the module.
                    module.declare(rawInstanceKey9, factory9)
                    if (module.createdAtStart) {
                        module.types.add(factory9)
                    }
                    DefinitionHandle(module, factory9)
                }

        // The constructor call is the lambda's last expression, so it is the value handed back to
        // the factory as the AddressLoader instance.
        val instanceFactory10 = { scope: Scope, _: ParametersHolder ->
            AddressLoader(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), AddressLoader::class, null, instanceFactory10, DefinitionKind.Singleton, emptyList())
                .let { definition10 ->
                    val rawInstanceKey10 = InstanceKeys.buildKey(definition10.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory10 = SingletonFactory(definition10)
                    // AddressLoader is declared under a key of its own. Its primary type differs
                    // from AddressLoadTask's, so the two keys never collide even though the other
                    // key parts are the same.
                    module.declare(rawInstanceKey10, factory10)
                    if (module.createdAtStart) {
                        module.types.add(factory10)
                    }
                    DefinitionHandle(module, factory10)
                }

        // NotificationsFetchTask takes three scope lookups. Which definitions satisfy them is
        // decided by the scope at resolution time, not by anything in this block.
        val instanceFactory13 = { scope: Scope, _: ParametersHolder ->
            NotificationsFetchTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), NotificationsFetchTask::class, null, instanceFactory13, DefinitionKind.Singleton, emptyList())
                .let { definition13 ->
                    val rawInstanceKey13 = InstanceKeys.buildKey(definition13.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory13 = SingletonFactory(definition13)
                    module.declare(rawInstanceKey13, factory13)
                    if (module.createdAtStart) {
                        // When the module is eager, NotificationsFetchTask's factory is appended
                        // to types in the same relative position as its block in this file, after
                        // SetCallbacksTask's would not be: it comes before it.
                        module.types.add(factory13)
                    }
                    DefinitionHandle(module, factory13)
                }

        // SetCallbacksTask's builder ignores parameters too. Two requests that pass different
        // parameters still go through the same builder with the same scope lookups.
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

        // FetchExperiments is registered with three lookups. Reordering this block relative to the
        // others changes only the order of declare calls and of entries in types, not how any
        // instance is built.
        val instanceFactory17 = { scope: Scope, _: ParametersHolder ->
            FetchExperiments(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), FetchExperiments::class, null, instanceFactory17, DefinitionKind.Singleton, emptyList())
                .let { definition17 ->
                    val rawInstanceKey17 = InstanceKeys.buildKey(definition17.primaryType(), null, ScopeCatalog.rootQualifier())
                    // As in every block, the factory is created before the key is used by declare.
                    // The definition is complete at that point, so primaryType() already reflects
                    // the class passed above.
                    val factory17 = SingletonFactory(definition17)
                    module.declare(rawInstanceKey17, factory17)
                    if (module.createdAtStart) {
                        module.types.add(factory17)
                    }
                    DefinitionHandle(module, factory17)
                }

        // GetSessionUseCase receives three scope-resolved arguments. Its builder does not touch
        // the module, only the scope passed in at build time.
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

        // UserFetchTask uses the same builder shape. Only the class named in the constructor call
        // and in the definition separates this block from its neighbours.
        val instanceFactory19 = { scope: Scope, _: ParametersHolder ->
            UserFetchTask(scope.get(), scope.get(), scope.get())
        }
        // The class literal here and the class constructed in the lambda must match for the
        // factory to hand out the type the key claims. In this block both are UserFetchTask.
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

        // LoginTask2 and LoginTask, registered near the end, are separate classes. Each gets its
        // own definition, key and factory, so both can be resolved independently.
        val instanceFactory20 = { scope: Scope, _: ParametersHolder ->
            LoginTask2(scope.get(), scope.get(), scope.get())
        }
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

        // RepositoryTask's three arguments are all looked up from the scope; none is built inline.
        // A change to how one of them is made belongs in that dependency's own definition.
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

        // PushMarkTask is wired the same way. Its builder is held by the definition until the
        // factory calls it.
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

        // SendEmailTask takes three scope lookups; the parameters holder is discarded.
        val instanceFactory23 = { scope: Scope, _: ParametersHolder ->
            SendEmailTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), SendEmailTask::class, null, instanceFactory23, DefinitionKind.Singleton, emptyList())
                .let { definition23 ->
                    val rawInstanceKey23 = InstanceKeys.buildKey(definition23.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory23 = SingletonFactory(definition23)
                    // Declaring SendEmailTask here does not create it. The factory decides when
                    // its builder runs.
                    module.declare(rawInstanceKey23, factory23)
                    if (module.createdAtStart) {
                        module.types.add(factory23)
                    }
                    DefinitionHandle(module, factory23)
                }

        // PaymentLoader is built from three lookups, with parameters ignored as in the blocks
        // around it.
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

        // FetchText's builder is stored unchanged in the definition below. Its three scope lookups
        // run only on creation.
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

        // SetPushTokenUseCase follows the shared pattern. Any dependency it needs must be
        // resolvable from the scope handed to this builder.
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

        // CampaignInfoSender is one of three classes here built from two lookups instead of three;
        // CouponVerifier and ConfigUpdater are the others. The number of get() calls must match
        // the constructor's parameter count.
        val instanceFactory34 = { scope: Scope, _: ParametersHolder ->
            CampaignInfoSender(scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), CampaignInfoSender::class, null, instanceFactory34, DefinitionKind.Singleton, emptyList())
                .let { definition34 ->
                    val rawInstanceKey34 = InstanceKeys.buildKey(definition34.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory34 = SingletonFactory(definition34)
                    // The key and factory steps do not depend on how many arguments the builder
                    // uses. Two-argument classes are declared exactly like three-argument ones.
                    module.declare(rawInstanceKey34, factory34)
                    if (module.createdAtStart) {
                        module.types.add(factory34)
                    }
                    DefinitionHandle(module, factory34)
                }

        // CouponVerifier takes two scope lookups, evaluated left to right.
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

        // GetProductUseCase is built from three lookups. Like every builder here, it returns a new
        // object each time it is called; how often it is called is left to SingletonFactory.
        val instanceFactory37 = { scope: Scope, _: ParametersHolder ->
            GetProductUseCase(scope.get(), scope.get(), scope.get())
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

        // AddToCartTask uses three scope lookups with parameters dropped.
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

        // OrderConfirmationTask follows the same shape. Its arguments are resolved by type, so two
        // parameters of the same type receive whatever the scope returns for that type each time.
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

        // CartLoadTask, CartLoader and CartLoader2 are three distinct classes with three distinct
        // keys. Each has its own builder and factory in this file.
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

        // CheckoutTask is built only from scope lookups. CheckoutTask2, registered later, is built
        // differently, through a call that also receives the parameters.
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

        // PlaceOrderTask2 and PlaceOrderTask are separate registrations. Changing one builder
        // leaves the other untouched.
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

        // FetchCancelReasonsTask takes three lookups.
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

        // CartLoader is built from three scope lookups. Its key differs from CartLoader2's because
        // the primary types differ.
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

        // GetRelatedItemsUseCase follows the shared builder shape.
        val instanceFactory53 = { scope: Scope, _: ParametersHolder ->
            GetRelatedItemsUseCase(scope.get(), scope.get(), scope.get())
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

        // FavoriteItemUseCase takes three lookups, with parameters ignored.
        val instanceFactory54 = { scope: Scope, _: ParametersHolder ->
            FavoriteItemUseCase(scope.get(), scope.get(), scope.get())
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

        // GetPackUseCase takes three lookups.
        val instanceFactory56 = { scope: Scope, _: ParametersHolder ->
            GetPackUseCase(scope.get(), scope.get(), scope.get())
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

        // GetRecipeUseCase takes three lookups.
        val instanceFactory58 = { scope: Scope, _: ParametersHolder ->
            GetRecipeUseCase(scope.get(), scope.get(), scope.get())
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

        // GetCartUseCase sits between other registrations without depending on their order. Its
        // lookups are resolved only when its factory builds it.
        val instanceFactory91 = { scope: Scope, _: ParametersHolder ->
            GetCartUseCase(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), GetCartUseCase::class, null, instanceFactory91, DefinitionKind.Singleton, emptyList())
                .let { definition91 ->
                    val rawInstanceKey91 = InstanceKeys.buildKey(definition91.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory91 = SingletonFactory(definition91)
                    module.declare(rawInstanceKey91, factory91)
                    if (module.createdAtStart) {
                        module.types.add(factory91)
                    }
                    DefinitionHandle(module, factory91)
                }

        // CartLoader2's builder mirrors CartLoader's in shape.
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

        // TimeslotLoader takes three scope lookups.
        val instanceFactory62 = { scope: Scope, _: ParametersHolder ->
            TimeslotLoader(scope.get(), scope.get(), scope.get())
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

        // MergeCartTask takes three scope lookups.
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

        // ReplacementRequestTask takes three scope lookups.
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

        // PlaceOrderTask takes three lookups.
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

        // OrderCommand is built from three scope lookups.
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

        // Unlike the other lambdas, this one keeps the parameters holder and forwards it, together
        // with the scope, to TokenCreationFactory. Parameters supplied when this factory builds
        // its value can therefore affect the result. Whatever that call returns is registered
        // under CheckoutTask2.
        val instanceFactory70 = { scope: Scope, params: ParametersHolder ->
            TokenCreationFactory(scope, params)
        }
        // Only the builder is different here. The definition, the key, the factory and the
        // createdAtStart test are the same as in the scope-only blocks.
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

        // The checkout's order placement, with its authorization return URL.
        InstanceDefinition(ScopeCatalog.rootQualifier(), ProcessOutAuthorizer::class, null, ProcessOutAuthorizationFactory::invoke, DefinitionKind.Singleton, emptyList())
                .let { definition ->
                    val factory = SingletonFactory(definition)
                    // This block passes a function reference as the builder instead of a lambda.
                    // It also builds the key inline rather than in a local value; the key has the
                    // same three parts as elsewhere.
                    module.declare(InstanceKeys.buildKey(definition.primaryType(), null, ScopeCatalog.rootQualifier()), factory)
                    // The eager check is unchanged, so ProcessOutAuthorizer is listed in types
                    // under the same condition as every other factory.
                    if (module.createdAtStart) {
                        module.types.add(factory)
                    }
                    // As in the other blocks, the handle pairs the module with this factory and
                    // becomes the let result.
                    DefinitionHandle(module, factory)
                }

        // SetPaymentMethodTask returns to the scope-only pattern, with parameters dropped.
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

        // CartUpdateTask takes three scope lookups.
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

        // ExploreItemsLoader takes three scope lookups.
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

        // CategoryTreeLoadTask takes three lookups.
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

        // FetchProductIncidentsTask takes three lookups.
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

        // PictureLoadTask takes three lookups.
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

        // LoginTask is registered separately from LoginTask2. Worked trace: its key is
        // buildKey(LoginTask's primary type, null, root qualifier), and its factory, when asked,
        // runs LoginTask(get(), get(), get()).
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

        // ConfigUpdater is the third class built from two lookups.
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

        // ChatConsumeTask takes three lookups.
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

        // LogoutTask is the last registration. On an eager module its factory is the final entry
        // this invoke adds to types.
        val instanceFactory88 = { scope: Scope, _: ParametersHolder ->
            LogoutTask(scope.get(), scope.get(), scope.get())
        }
        InstanceDefinition(ScopeCatalog.rootQualifier(), LogoutTask::class, null, instanceFactory88, DefinitionKind.Singleton, emptyList())
                .let { definition88 ->
                    val rawInstanceKey88 = InstanceKeys.buildKey(definition88.primaryType(), null, ScopeCatalog.rootQualifier())
                    val factory88 = SingletonFactory(definition88)
                    module.declare(rawInstanceKey88, factory88)
                    if (module.createdAtStart) {
                        // This is the last append this invoke performs. After it, the module holds
                        // all 52 declarations, and on an eager module types has grown by 52
                        // entries.
                        module.types.add(factory88)
                    }
                    DefinitionHandle(module, factory88)
                }
    }
}
