package unnamed

/**
 * Invoking this object with a module adds 38 definitions, one per class below, all built by the
 * same seven steps. Every class appears once, so no two blocks build their index key from the same
 * inputs.
 */
object AppModuleDefinitions : Function1<aq3, Unit> {
  /**
   * Each block creates its own locals, so blocks can be reordered, added or removed one at a time.
   */
  override fun invoke(module: aq3) {
    // Every block below reads its qualifier from this one registry value.
    val registry: s35.a = s35.e
    // Each block registers a factory definition in the root scope of the module.
    var f1: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, StartupPresenter::class, params)
    }

    // A qualifier is requested again for every block rather than shared. The same value must reach
    // both xr and yr.a, or the index key would not match the definition.
    val scopeQualifier1 = registry.a()
    // Every block in this module uses the Factory kind.
    var k1: t63 = t63.Factory
    // The class here must be the one the lambda above builds, or the definition would describe a
    // different type than the one it creates. The last argument is always an empty list.
    var def1: xr<Any> = xr(scopeQualifier1, StartupPresenter::class, null, f1, k1, emptyList())
    // The key is built from the definition, plus the same null and qualifier given to xr. So it
    // must be computed after def1 exists.
    var indexKey1: String = yr.a(def1.c(), null, scopeQualifier1)
    var beanFactory1: mp1<Any> = mp1<Any>(def1)
    // The same beanFactory1 instance goes to both calls below, registration first.
    module.g(indexKey1, beanFactory1)
    r74(module, beanFactory1)
    var f2: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, PostalCodePresenter::class, params)
    }

    val scopeQualifier2 = registry.a()
    var k2: t63 = t63.Factory
    var def2: xr<Any> = xr(scopeQualifier2, PostalCodePresenter::class, null, f2, k2, emptyList())
    var indexKey2: String = yr.a(def2.c(), null, scopeQualifier2)
    var beanFactory2: mp1<Any> = mp1<Any>(def2)
    module.g(indexKey2, beanFactory2)
    r74(module, beanFactory2)
    var f3: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, EmailSignUpPresenter::class, params)
    }

    val scopeQualifier3 = registry.a()
    var k3: t63 = t63.Factory
    var def3: xr<Any> = xr(scopeQualifier3, EmailSignUpPresenter::class, null, f3, k3, emptyList())
    var indexKey3: String = yr.a(def3.c(), null, scopeQualifier3)
    var beanFactory3: mp1<Any> = mp1<Any>(def3)
    module.g(indexKey3, beanFactory3)
    r74(module, beanFactory3)
    var f4: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, ShippingPresenter::class, params)
    }

    val scopeQualifier4 = registry.a()
    var k4: t63 = t63.Factory
    var def4: xr<Any> = xr(scopeQualifier4, ShippingPresenter::class, null, f4, k4, emptyList())
    var indexKey4: String = yr.a(def4.c(), null, scopeQualifier4)
    var beanFactory4: mp1<Any> = mp1<Any>(def4)
    module.g(indexKey4, beanFactory4)
    r74(module, beanFactory4)
  }
}
