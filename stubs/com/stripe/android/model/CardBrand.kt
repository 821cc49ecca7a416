// Stand-in for Stripe's card brand model (the Stripe SDK is not served): only the place a brand takes when brands are
// shown in a row, which CardBrandRenderingOrderComparator sorts by.
package com.stripe.android.model

open class CardBrand(val renderingOrder: Int)
