@file:JvmName("CouponKt")

package com.syvolix.client.domain.model

import unnamed.hasAmount

/**
 * Generates a view notification object representing the coupon data.
 *
 */
fun Coupon.toNotification(): Notification =
  Notification(
    -1,
    picture,
    summary,
    _screen = Notification.ScreenType.DEFAULT,
    title = title,
    dismissed = true,
    type = Notification.NotificationType.COUPON)

/**
 * Checks if the current coupon has a pending value to be discounted.
 * A value higher than zero.
 * @return true when there is a pending amount
 */
fun Coupon.hasPending(): Boolean = pending.hasAmount()

/**
 * Checks whether the coupon code differs from the default code.
 * @return true when the code is valid.
 */
fun Coupon.isCodeValid(): Boolean = Coupon.DEFAULT_CODE != code

/**
 * Check if the coupon has the text to be shared with other users.
 * @return true when the text exists
 */
fun Coupon.hasUserShareText(): Boolean = userShareText.isNotEmpty()
