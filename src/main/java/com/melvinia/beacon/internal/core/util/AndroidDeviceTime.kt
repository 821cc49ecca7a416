/*
 * Implements DeviceTime by calling ae3.now() afresh on every read.
 */
package com.melvinia.beacon.internal.core.util

import unnamed.ae3

internal class AndroidDeviceTime : DeviceTime {
    override val now: ae3
        get() = ae3.now()
}
