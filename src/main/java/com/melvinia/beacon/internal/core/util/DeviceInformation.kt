package com.melvinia.beacon.internal.core.util

import android.os.Build

/**
 * The device as the help desk's user agent names it.
 */
class DeviceInformation {
    fun brand(): String = Build.BRAND.orEmpty()
    fun model(): String = Build.MODEL.orEmpty()
    fun osVersion(): String = Build.VERSION.RELEASE.orEmpty()
}

/**
 * The SDK's version as the user agent names it.
 */
class SDKInformation {
    fun versionName(): String = "4.0.2"
}
