/*
 * Registers HistoryViewModel with the module through the same qualifier, definition, key, module.g
 * and r74 steps as AppModuleDefinitions, using a SecondaryFactory instance as the lambda.
 */
package unnamed

object SecondaryModuleDefinitions : Function1<aq3, Unit> {
  override fun invoke(module: aq3) {
    val factory: SecondaryFactory = SecondaryFactory()
    val scopeQualifier = s35.e.a()
    var k1: t63 = t63.Factory
    var def: xr<Any> = xr(scopeQualifier, HistoryViewModel::class, null,
        factory, k1, emptyList())
    var indexKey: String = yr.a(def.c(), null, scopeQualifier)
    var beanFactory: mp1<Any> = mp1<Any>(def)
    module.g(indexKey, beanFactory)
    r74(module, beanFactory)
  }
}
