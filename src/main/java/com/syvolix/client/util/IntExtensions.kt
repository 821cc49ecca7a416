package com.syvolix.client.util

/** More than one, e.g. an order split into several carts. */
val Int.isMulti: Boolean
    get() = this > 1
