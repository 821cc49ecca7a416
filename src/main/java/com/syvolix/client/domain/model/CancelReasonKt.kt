/*
 * Holds the id that isChangeDeliveryTime compares each reason against.
 */
package com.syvolix.client.domain.model

internal const val CHANGE_DELIVERY_TIME_ID = 2
