/*
 * Declares a zero product-count constant that is private to this file.
 */
package com.syvolix.client.domain.model

private const val DEFAULT_PRODUCTS: Int = 0
