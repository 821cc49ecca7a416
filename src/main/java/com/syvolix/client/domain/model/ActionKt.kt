/*
 * Extension functions that act on an Action: launch sends it to a HistoryNavigator according to
 * its screen type, and the getters pull typed values out of params, with fallbacks when a key is
 * missing or cannot be parsed. launch reads params only through these getters, and
 * isScreenParamsValid has checked the required keys first.
 */
@file:JvmName("ActionKt")

package com.syvolix.client.domain.model

import unnamed.HistoryNavigator
import unnamed.TripleHolder
import unnamed.illegalState
import unnamed.notImplemented
import unnamed.orFalseOrNull
import unnamed.runIf

fun Action.hasAction(): Boolean = this.screen != Action.ScreenType.NO_ACTION

/**
 * The when block is handed to runIf with isScreenParamsValid() as its condition; forward(this)
 * runs after runIf returns, so the caller is handed every action, including CATEGORY_CHANGE, which
 * the when does not handle itself.
 */
fun Action.launch(user: User, navigator: HistoryNavigator, forward: (Action) -> Unit) {
    runIf(isScreenParamsValid()) {
        when (this.screen) {
            Action.ScreenType.NO_ACTION -> notImplemented()
            Action.ScreenType.RATING -> navigator.showCartRating(Cart(cartUuidFromParams), 0)
            Action.ScreenType.PROGRESS, Action.ScreenType.HISTORY -> navigator.showHistoryCart(Cart(cartUuidFromParams))
            Action.ScreenType.CATEGORY_CHANGE -> illegalState("to be forwarded")
            Action.ScreenType.WEB -> navigator.openWebPage("", urlFromParams, false)
            Action.ScreenType.WALLET -> navigator.openWallet()
            Action.ScreenType.MGM -> navigator.showCoupon(user.coupon)
            Action.ScreenType.INSTERSTITIAL -> navigator.openDeepLink(idFromParams, urlFromParams)
        }
    }
    forward(this)
}

/**
 * Falls back to "-1" when cart_uuid is absent.
 */
val Action.cartUuidFromParams: String
    get() = params[Action.KEY_CART_UUID] ?: "-1"

val Action.urlFromParams: String
    get() = params[Action.KEY_URL] ?: "https://grocery.example/faq"

/**
 * Example: "12" gives 12, while "abc" or a missing key gives -1.
 */
val Action.idFromParams: Int
    get() = params[Action.KEY_ID]?.toIntOrNull() ?: -1

/**
 * Bundles three values in this order: category id, category type, is_final flag.
 */
val Action.categoryParams: TripleHolder<Int, CategoryType, Boolean>
    get() = TripleHolder(categoryIdFromParams, categoryTypeFromParams, categoryIsFinalFromParams)

/**
 * Example: "7" gives 7, while a missing or non-numeric value gives -1.
 */
val Action.categoryIdFromParams: Int
    get() = params[Action.KEY_CATEGORY_ID]?.toIntOrNull() ?: -1

val Action.categoryTypeFromParams: CategoryType
    get() = CategoryType.safeOf(params[Action.KEY_CATEGORY_TYPE] ?: "")

/**
 * Kotlin's toBoolean is true only for "true" in any letter case, so "yes" gives false; a missing
 * key yields null before orFalseOrNull.
 */
val Action.categoryIsFinalFromParams: Boolean
    get() = params[Action.KEY_CATEGORY_IS_FINAL]
        ?.toBoolean()
        .orFalseOrNull()
