/*
 * Declares one now property that implementations such as AndroidDeviceTime supply.
 */
package com.melvinia.beacon.internal.core.util

import unnamed.ae3

internal interface DeviceTime {
    val now: ae3
}
