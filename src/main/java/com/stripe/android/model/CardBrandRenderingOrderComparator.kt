/*
 * Compares card brands solely by renderingOrder, delegating to ComparisonUtils.compareValues.
 */
package com.stripe.android.model

import unnamed.ComparisonUtils

class CardBrandRenderingOrderComparator : Comparator<CardBrand> {
    override fun compare(o1: CardBrand, o2: CardBrand): Int {
        return ComparisonUtils.compareValues(o1.renderingOrder, o2.renderingOrder)
    }
}
