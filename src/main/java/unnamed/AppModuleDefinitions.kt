/*
 * Registers a fixed list of classes with the module passed to invoke, one block per class, in
 * source order. Each block builds a lambda, combines it with a qualifier from s35.e, the class
 * token and t63.Factory into an xr definition, derives a string key from that definition with
 * yr.a, wraps the definition in mp1, then hands key and wrapper to module.g and the same wrapper
 * to r74. Blocks share only the registry reference and the module. Most lambdas forward to mn2.e
 * with their class token; the CardTokenizer and PhoneNumberFormatter lambdas produce their value
 * without it.
 */
package unnamed

/**
 * As a Kotlin object implementing Function1<aq3, Unit>, this has one shared instance that can be
 * passed wherever such a function is expected. Each invoke call repeats every registration below
 * against the module it is given.
 */
object AppModuleDefinitions : Function1<aq3, Unit> {
  override fun invoke(module: aq3) {
    // s35.e is read once here, and every block then calls a() on this same reference to get its
    // own qualifier.
    val registry: s35.a = s35.e
    // Each block registers a factory definition in the root scope of the module.
    var f1: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, StartupPresenter::class, params)
    }

    // a() is called afresh in each block rather than once for the whole function, and its result
    // is used twice within the block: once in the xr definition and once in the key.
    val scopeQualifier1 = registry.a()
    // Every block in this function passes t63.Factory here, so this value is the same for all
    // entries.
    var k1: t63 = t63.Factory
    // The class token is written twice, once inside f1 and once here, so changing one without the
    // other leaves the definition naming a different class from the one the lambda asks mn2.e for.
    // In every block the third argument is null and the last is an empty list.
    var def1: xr<Any> = xr(scopeQualifier1, StartupPresenter::class, null, f1, k1, emptyList())
    // The key needs def1 to exist already, and it reuses scopeQualifier1 rather than calling a()
    // again, so the definition and the key are built from the same qualifier.
    var indexKey1: String = yr.a(def1.c(), null, scopeQualifier1)
    // This single mp1 wrapper is the object given to both module.g and r74, so both calls see the
    // same instance.
    var beanFactory1: mp1<Any> = mp1<Any>(def1)
    // The key comes first and the wrapper second; both come from the same definition, which keeps
    // each key paired with the wrapper built from it.
    module.g(indexKey1, beanFactory1)
    // Within each block r74 runs after module.g, and both finish before the next block starts, so
    // entries reach the module in source order.
    r74(module, beanFactory1)
    // The lambda passes the scope and params it receives to mn2.e unchanged, together with the
    // PostalCodePresenter token. invoke itself never calls any of these lambdas; it only hands
    // them to xr.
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
    // Each block declares its own locals (f3, def3, indexKey3 and so on), and no block reads
    // another block's locals, so removing a class means removing its whole block together.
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
    var f5: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, OrderCartPresenter::class, params)
    }

    val scopeQualifier5 = registry.a()
    var k5: t63 = t63.Factory
    var def5: xr<Any> = xr(scopeQualifier5, OrderCartPresenter::class, null, f5, k5, emptyList())
    var indexKey5: String = yr.a(def5.c(), null, scopeQualifier5)
    var beanFactory5: mp1<Any> = mp1<Any>(def5)
    module.g(indexKey5, beanFactory5)
    r74(module, beanFactory5)
    var f6: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, ProductDetailPresenter::class, params)
    }

    val scopeQualifier6 = registry.a()
    var k6: t63 = t63.Factory
    var def6: xr<Any> = xr(scopeQualifier6, ProductDetailPresenter::class, null, f6, k6, emptyList())
    var indexKey6: String = yr.a(def6.c(), null, scopeQualifier6)
    var beanFactory6: mp1<Any> = mp1<Any>(def6)
    module.g(indexKey6, beanFactory6)
    r74(module, beanFactory6)
    var f7: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, SearchPresenter::class, params)
    }
    val scopeQualifier7 = registry.a()
    var k7: t63 = t63.Factory
    var def7: xr<Any> = xr(scopeQualifier7, SearchPresenter::class, null, f7, k7, emptyList())
    var indexKey7: String = yr.a(def7.c(), null, scopeQualifier7)
    var beanFactory7: mp1<Any> = mp1<Any>(def7)
    module.g(indexKey7, beanFactory7)
    r74(module, beanFactory7)
    // LoginViewModel goes through exactly the same steps and the same t63.Factory value as the
    // presenter classes; nothing in the block treats it differently.
    var f8: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, LoginViewModel::class, params)
    }

    val scopeQualifier8 = registry.a()
    var k8: t63 = t63.Factory
    var def8: xr<Any> = xr(scopeQualifier8, LoginViewModel::class, null, f8, k8, emptyList())
    var indexKey8: String = yr.a(def8.c(), null, scopeQualifier8)
    var beanFactory8: mp1<Any> = mp1<Any>(def8)
    module.g(indexKey8, beanFactory8)
    r74(module, beanFactory8)
    var f9: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, SignUpPresenter::class, params)
    }

    val scopeQualifier9 = registry.a()
    var k9: t63 = t63.Factory
    var def9: xr<Any> = xr(scopeQualifier9, SignUpPresenter::class, null, f9, k9, emptyList())
    var indexKey9: String = yr.a(def9.c(), null, scopeQualifier9)
    var beanFactory9: mp1<Any> = mp1<Any>(def9)
    module.g(indexKey9, beanFactory9)
    r74(module, beanFactory9)
    var f10: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, RecoverPasswordPresenter::class, params)
    }

    val scopeQualifier10 = registry.a()
    var k10: t63 = t63.Factory
    var def10: xr<Any> = xr(scopeQualifier10, RecoverPasswordPresenter::class, null, f10, k10, emptyList())
    var indexKey10: String = yr.a(def10.c(), null, scopeQualifier10)
    var beanFactory10: mp1<Any> = mp1<Any>(def10)
    module.g(indexKey10, beanFactory10)
    r74(module, beanFactory10)
    // CartPresenter, CartPresenter3, CartPresenter2 and CartPresenter4 are registered in that
    // order. Each has its own block, with its own class token in both its lambda and its
    // definition.
    var f11: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, CartPresenter::class, params)
    }

    val scopeQualifier11 = registry.a()
    var k11: t63 = t63.Factory
    var def11: xr<Any> = xr(scopeQualifier11, CartPresenter::class, null, f11, k11, emptyList())
    var indexKey11: String = yr.a(def11.c(), null, scopeQualifier11)
    var beanFactory11: mp1<Any> = mp1<Any>(def11)
    module.g(indexKey11, beanFactory11)
    r74(module, beanFactory11)
    var f12: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, CartPresenter3::class, params)
    }

    val scopeQualifier12 = registry.a()
    var k12: t63 = t63.Factory
    var def12: xr<Any> = xr(scopeQualifier12, CartPresenter3::class, null, f12, k12, emptyList())
    var indexKey12: String = yr.a(def12.c(), null, scopeQualifier12)
    var beanFactory12: mp1<Any> = mp1<Any>(def12)
    module.g(indexKey12, beanFactory12)
    r74(module, beanFactory12)
    var f13: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, AddressListPresenter::class, params)
    }

    val scopeQualifier13 = registry.a()
    var k13: t63 = t63.Factory
    var def13: xr<Any> = xr(scopeQualifier13, AddressListPresenter::class, null, f13, k13, emptyList())
    var indexKey13: String = yr.a(def13.c(), null, scopeQualifier13)
    var beanFactory13: mp1<Any> = mp1<Any>(def13)
    module.g(indexKey13, beanFactory13)
    r74(module, beanFactory13)
    var f15: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, EditUserPresenter::class, params)
    }

    val scopeQualifier15 = registry.a()
    var k15: t63 = t63.Factory
    var def15: xr<Any> = xr(scopeQualifier15, EditUserPresenter::class, null, f15, k15, emptyList())
    var indexKey15: String = yr.a(def15.c(), null, scopeQualifier15)
    var beanFactory15: mp1<Any> = mp1<Any>(def15)
    module.g(indexKey15, beanFactory15)
    r74(module, beanFactory15)
    var f16: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, InvoiceInfoPresenter::class, params)
    }

    val scopeQualifier16 = registry.a()
    var k16: t63 = t63.Factory
    var def16: xr<Any> = xr(scopeQualifier16, InvoiceInfoPresenter::class, null, f16, k16, emptyList())
    var indexKey16: String = yr.a(def16.c(), null, scopeQualifier16)
    var beanFactory16: mp1<Any> = mp1<Any>(def16)
    module.g(indexKey16, beanFactory16)
    r74(module, beanFactory16)
    var f18: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, OrderNotePresenter::class, params)
    }

    val scopeQualifier18 = registry.a()
    var k18: t63 = t63.Factory
    var def18: xr<Any> = xr(scopeQualifier18, OrderNotePresenter::class, null, f18, k18, emptyList())
    var indexKey18: String = yr.a(def18.c(), null, scopeQualifier18)
    var beanFactory18: mp1<Any> = mp1<Any>(def18)
    module.g(indexKey18, beanFactory18)
    r74(module, beanFactory18)
    var f19: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, RatePresenter::class, params)
    }

    val scopeQualifier19 = registry.a()
    var k19: t63 = t63.Factory
    var def19: xr<Any> = xr(scopeQualifier19, RatePresenter::class, null, f19, k19, emptyList())
    var indexKey19: String = yr.a(def19.c(), null, scopeQualifier19)
    var beanFactory19: mp1<Any> = mp1<Any>(def19)
    module.g(indexKey19, beanFactory19)
    r74(module, beanFactory19)
    var f22: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, AccountViewModel::class, params)
    }

    val scopeQualifier22 = registry.a()
    var k22: t63 = t63.Factory
    var def22: xr<Any> = xr(scopeQualifier22, AccountViewModel::class, null, f22, k22, emptyList())
    var indexKey22: String = yr.a(def22.c(), null, scopeQualifier22)
    var beanFactory22: mp1<Any> = mp1<Any>(def22)
    module.g(indexKey22, beanFactory22)
    r74(module, beanFactory22)
    var f24: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, TimeslotSelectionPresenter::class, params)
    }

    val scopeQualifier24 = registry.a()
    var k24: t63 = t63.Factory
    var def24: xr<Any> = xr(scopeQualifier24, TimeslotSelectionPresenter::class, null, f24, k24, emptyList())
    var indexKey24: String = yr.a(def24.c(), null, scopeQualifier24)
    var beanFactory24: mp1<Any> = mp1<Any>(def24)
    module.g(indexKey24, beanFactory24)
    r74(module, beanFactory24)
    var f25: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, ChangePasswordViewModel::class, params)
    }

    val scopeQualifier25 = registry.a()
    var k25: t63 = t63.Factory
    var def25: xr<Any> = xr(scopeQualifier25, ChangePasswordViewModel::class, null, f25, k25, emptyList())
    var indexKey25: String = yr.a(def25.c(), null, scopeQualifier25)
    var beanFactory25: mp1<Any> = mp1<Any>(def25)
    module.g(indexKey25, beanFactory25)
    r74(module, beanFactory25)
    var f26: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, CountryPhonePresenter::class, params)
    }

    val scopeQualifier26 = registry.a()
    var k26: t63 = t63.Factory
    var def26: xr<Any> = xr(scopeQualifier26, CountryPhonePresenter::class, null, f26, k26, emptyList())
    var indexKey26: String = yr.a(def26.c(), null, scopeQualifier26)
    var beanFactory26: mp1<Any> = mp1<Any>(def26)
    module.g(indexKey26, beanFactory26)
    r74(module, beanFactory26)
    var f27: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, CartPresenter2::class, params)
    }

    val scopeQualifier27 = registry.a()
    var k27: t63 = t63.Factory
    var def27: xr<Any> = xr(scopeQualifier27, CartPresenter2::class, null, f27, k27, emptyList())
    var indexKey27: String = yr.a(def27.c(), null, scopeQualifier27)
    var beanFactory27: mp1<Any> = mp1<Any>(def27)
    module.g(indexKey27, beanFactory27)
    r74(module, beanFactory27)
    var f28: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, CartPresenter4::class, params)
    }

    val scopeQualifier28 = registry.a()
    var k28: t63 = t63.Factory
    var def28: xr<Any> = xr(scopeQualifier28, CartPresenter4::class, null, f28, k28, emptyList())
    var indexKey28: String = yr.a(def28.c(), null, scopeQualifier28)
    var beanFactory28: mp1<Any> = mp1<Any>(def28)
    module.g(indexKey28, beanFactory28)
    r74(module, beanFactory28)
    // IncidentListPresenter and the IncidentPresenter block after it are independent entries; each
    // calls a() for its own qualifier and derives its own key.
    var f29: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, IncidentListPresenter::class, params)
    }

    val scopeQualifier29 = registry.a()
    var k29: t63 = t63.Factory
    var def29: xr<Any> = xr(scopeQualifier29, IncidentListPresenter::class, null, f29, k29, emptyList())
    var indexKey29: String = yr.a(def29.c(), null, scopeQualifier29)
    var beanFactory29: mp1<Any> = mp1<Any>(def29)
    module.g(indexKey29, beanFactory29)
    r74(module, beanFactory29)
    var f30: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, IncidentPresenter::class, params)
    }
    val scopeQualifier30 = registry.a()
    var k30: t63 = t63.Factory
    var def30: xr<Any> = xr(scopeQualifier30, IncidentPresenter::class, null, f30, k30, emptyList())
    var indexKey30: String = yr.a(def30.c(), null, scopeQualifier30)
    var beanFactory30: mp1<Any> = mp1<Any>(def30)
    module.g(indexKey30, beanFactory30)
    r74(module, beanFactory30)
    // DismissActionHandler here and RemovePaymentMethodTask further down take the same mn2.e route
    // and t63.Factory value as the presenter classes around them.
    var f31: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, DismissActionHandler::class, params)
    }

    val scopeQualifier31 = registry.a()
    var k31: t63 = t63.Factory
    var def31: xr<Any> = xr(scopeQualifier31, DismissActionHandler::class, null, f31, k31, emptyList())
    var indexKey31: String = yr.a(def31.c(), null, scopeQualifier31)
    var beanFactory31: mp1<Any> = mp1<Any>(def31)
    module.g(indexKey31, beanFactory31)
    r74(module, beanFactory31)
    var f33: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, HomePresenter::class, params)
    }

    val scopeQualifier33 = registry.a()
    var k33: t63 = t63.Factory
    var def33: xr<Any> = xr(scopeQualifier33, HomePresenter::class, null, f33, k33, emptyList())
    var indexKey33: String = yr.a(def33.c(), null, scopeQualifier33)
    var beanFactory33: mp1<Any> = mp1<Any>(def33)
    module.g(indexKey33, beanFactory33)
    r74(module, beanFactory33)
    var f35: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, CategoryPresenter::class, params)
    }

    val scopeQualifier35 = registry.a()
    var k35: t63 = t63.Factory
    var def35: xr<Any> = xr(scopeQualifier35, CategoryPresenter::class, null, f35, k35, emptyList())
    var indexKey35: String = yr.a(def35.c(), null, scopeQualifier35)
    var beanFactory35: mp1<Any> = mp1<Any>(def35)
    module.g(indexKey35, beanFactory35)
    r74(module, beanFactory35)
    var f37: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, ExploreViewModel::class, params)
    }

    val scopeQualifier37 = registry.a()
    var k37: t63 = t63.Factory
    var def37: xr<Any> = xr(scopeQualifier37, ExploreViewModel::class, null, f37, k37, emptyList())
    var indexKey37: String = yr.a(def37.c(), null, scopeQualifier37)
    var beanFactory37: mp1<Any> = mp1<Any>(def37)
    module.g(indexKey37, beanFactory37)
    r74(module, beanFactory37)
    var f38: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, CheckoutPresenter::class, params)
    }

    val scopeQualifier38 = registry.a()
    var k38: t63 = t63.Factory
    var def38: xr<Any> = xr(scopeQualifier38, CheckoutPresenter::class, null, f38, k38, emptyList())
    var indexKey38: String = yr.a(def38.c(), null, scopeQualifier38)
    var beanFactory38: mp1<Any> = mp1<Any>(def38)
    module.g(indexKey38, beanFactory38)
    r74(module, beanFactory38)
    // Presenters of the payment and order coupon screens, and what the payment processors take (their definitions:
    // AppModules.kt).
    var f39: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, PaymentMethodPresenter::class, params)
    }

    val scopeQualifier39 = registry.a()
    var k39: t63 = t63.Factory
    var def39: xr<Any> = xr(scopeQualifier39, PaymentMethodPresenter::class, null, f39, k39, emptyList())
    var indexKey39: String = yr.a(def39.c(), null, scopeQualifier39)
    var beanFactory39: mp1<Any> = mp1<Any>(def39)
    module.g(indexKey39, beanFactory39)
    r74(module, beanFactory39)
    var f40: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, RemovePaymentMethodTask::class, params)
    }

    val scopeQualifier40 = registry.a()
    var k40: t63 = t63.Factory
    var def40: xr<Any> = xr(scopeQualifier40, RemovePaymentMethodTask::class, null, f40, k40, emptyList())
    var indexKey40: String = yr.a(def40.c(), null, scopeQualifier40)
    var beanFactory40: mp1<Any> = mp1<Any>(def40)
    module.g(indexKey40, beanFactory40)
    r74(module, beanFactory40)
    // Calls the no-argument CardTokenizer constructor directly instead of mn2.e, so neither scope
    // nor params is consulted and every call of this lambda returns a new object.
    var f41: Function2<l35, a84, Any> = { scope, params ->
      CardTokenizer()
    }

    val scopeQualifier41 = registry.a()
    var k41: t63 = t63.Factory
    // The definition still names CardTokenizer::class, which matches the type the lambda
    // constructs even though mn2.e is not involved.
    var def41: xr<Any> = xr(scopeQualifier41, CardTokenizer::class, null, f41, k41, emptyList())
    var indexKey41: String = yr.a(def41.c(), null, scopeQualifier41)
    var beanFactory41: mp1<Any> = mp1<Any>(def41)
    module.g(indexKey41, beanFactory41)
    r74(module, beanFactory41)
    // Returns whatever the name PhoneNumberFormatter denotes instead of constructing anything, so
    // every call of this lambda hands back that one shared instance.
    var f42: Function2<l35, a84, Any> = { scope, params ->
      PhoneNumberFormatter
    }

    val scopeQualifier42 = registry.a()
    // The kind is t63.Factory as elsewhere, but because f42 returns the same instance each time,
    // code resolving this entry cannot count on getting a distinct object per request.
    var k42: t63 = t63.Factory
    var def42: xr<Any> = xr(scopeQualifier42, PhoneNumberFormatter::class, null, f42, k42, emptyList())
    var indexKey42: String = yr.a(def42.c(), null, scopeQualifier42)
    var beanFactory42: mp1<Any> = mp1<Any>(def42)
    module.g(indexKey42, beanFactory42)
    r74(module, beanFactory42)
    // OrderCouponPresenter is the last entry; after the two direct lambdas above, it returns to
    // the mn2.e pattern.
    var f43: Function2<l35, a84, Any> = { scope, params ->
      mn2.e(scope, OrderCouponPresenter::class, params)
    }

    val scopeQualifier43 = registry.a()
    var k43: t63 = t63.Factory
    var def43: xr<Any> = xr(scopeQualifier43, OrderCouponPresenter::class, null, f43, k43, emptyList())
    var indexKey43: String = yr.a(def43.c(), null, scopeQualifier43)
    var beanFactory43: mp1<Any> = mp1<Any>(def43)
    module.g(indexKey43, beanFactory43)
    // This r74 call is the last statement. invoke catches no exceptions, so a failure thrown by
    // any earlier call stops every later block from running.
    r74(module, beanFactory43)
  }
}
