/*
 * Turns a Notification into navigation. navigateToScreen picks a HistoryNavigator call from the
 * resolved screen and reads the cart UUID, URL and title from params.
 */
@file:JvmName("NotificationKt")

package com.syvolix.client.domain.model

import unnamed.DevLog
import unnamed.HistoryNavigator

private const val DEFAULT_DISMISSIBLE_STATE = false

/**
 * The result is null when CART or RATING has no cart_uuid, and then nothing opens. For example,
 * screen "rating" with empty params gives null and no call.
 */
fun Notification.navigateToScreen(navigator: HistoryNavigator): Unit? =
    when (screen) {
        Notification.ScreenType.CART -> {
            params[Notification.NAVIGATE_CART_UUID_KEY]?.let {
                val cart = Cart(it)
                navigator.showHistoryCart(cart)
            }
        }
        Notification.ScreenType.HISTORY -> {
            navigator.openHistory()
        }
        Notification.ScreenType.RATING -> {
            params[Notification.NAVIGATE_CART_UUID_KEY]?.let {
                val cart = Cart(it)
                navigator.showCartRating(cart, 0)
            }
        }
        Notification.ScreenType.WEB -> {
            // WEB and CHAT fill missing keys with empty strings, so these screens always navigate.
            val url = params[Notification.NAVIGATE_WEB_URL_KEY] ?: ""
            val title = params[Notification.NAVIGATE_WEB_TITLE_KEY] ?: ""
            navigator.openWebPage(title, url, false)
        }
        Notification.ScreenType.COUPON -> {
            navigator.openWallet()
        }
        Notification.ScreenType.CHAT -> {
            val uuid = params[Notification.NAVIGATE_CART_UUID_KEY] ?: ""
            navigator.openChat(Cart(uuid))
        }
        Notification.ScreenType.GENERIC ->
            DevLog.debug("Navigate to: ${Notification.ScreenType.GENERIC.name}")
    }

/**
 * This is true only when the action string is non-empty.
 */
fun Notification.hasAction(): Boolean = action.isNotEmpty()

fun Notification.hasColor(): Boolean = rgb.isNotEmpty()

val Notification.isCartScreen: Boolean
    get() = screen.isCart
