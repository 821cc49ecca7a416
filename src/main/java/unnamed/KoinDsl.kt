package unnamed

import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.newInstance
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/*
 * The names the module files (AppModules, AppModule, AppModuleDefinitions, SecondaryModuleDefinitions) and the
 * *Lookup definitions write Koin's DSL with. Each stands for Koin's own type or call, so every definition they
 * declare lands in a real Koin Module that startKoin loads.
 */
typealias Scope = org.koin.core.scope.Scope
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
typealias BeanDefinition<T> = org.koin.core.definition.BeanDefinition<T>
typealias InstanceDefinition<T> = org.koin.core.definition.BeanDefinition<T>
typealias Kind = org.koin.core.definition.Kind
typealias DefinitionKind = org.koin.core.definition.Kind
typealias KoinDefinition<T> = org.koin.core.definition.KoinDefinition<T>
typealias DefinitionHandle<T> = org.koin.core.definition.KoinDefinition<T>
typealias SingletonFactory<T> = org.koin.core.instance.SingleInstanceFactory<T>
typealias aq3 = org.koin.core.module.Module
typealias l35 = org.koin.core.scope.Scope
typealias a84 = org.koin.core.parameter.ParametersHolder
typealias t63 = org.koin.core.definition.Kind
typealias xr<T> = org.koin.core.definition.BeanDefinition<T>
typealias mp1<T> = org.koin.core.instance.FactoryInstanceFactory<T>
typealias r74<T> = org.koin.core.definition.KoinDefinition<T>

/** Registers [factory] under [key] in this module (Koin's saveMapping). */
@OptIn(KoinInternalApi::class)
fun Module.add(key: String, factory: InstanceFactory<*>) { mappings[key] = factory }

fun Module.declare(key: String, factory: InstanceFactory<*>) = add(key, factory)

fun Module.g(key: String, factory: InstanceFactory<*>) = add(key, factory)

/** Whether this module's singletons are created when Koin starts. */
@Suppress("INVISIBLE_REFERENCE")
val Module.createdAtStart: Boolean get() = _createdAtStart

/** The singletons created when Koin starts. */
val Module.types get() = eagerInstances

fun BeanDefinition<*>.primaryType(): KClass<*> = primaryType

fun BeanDefinition<*>.c(): KClass<*> = primaryType

/** Koin's named qualifier. */
fun nameOfAlt(name: String): Qualifier = named(name)

/** Koin's root scope qualifier ("_root_"), under which every app definition sits. */
object ScopeRegistry {
    val rootScopeQualifier: Qualifier = named("_root_")
}

object ScopeCatalog {
    fun rootQualifier(): Qualifier = ScopeRegistry.rootScopeQualifier
}

/** Koin's index key of a definition: type, qualifier and scope qualifier. */
object InstanceKeys {
    fun buildKey(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(type, qualifier, scopeQualifier)
}

object yr {
    fun a(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String = indexKey(type, qualifier, scopeQualifier)
}

/** ScopeRegistry's companion: [e] gives the root scope qualifier. */
class s35 {
    class a {
        fun a(): Qualifier = ScopeRegistry.rootScopeQualifier
    }

    companion object {
        val e = a()
    }
}

/**
 * Builds [clazz] through its constructor, each argument taken from the parameters or resolved from [scope].
 */
object ScopeResolver {
    fun <T : Any> resolve(scope: Scope, clazz: KClass<T>, parameters: ParametersHolder): T =
        scope.newInstance(clazz, parameters)
}

object mn2 {
    fun <T : Any> e(scope: Scope, clazz: KClass<T>, parameters: ParametersHolder): T =
        ScopeResolver.resolve(scope, clazz, parameters)
}
