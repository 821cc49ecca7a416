/*
 * Declares the quantity limit, and the measure with its unit, that measurable models expose.
 */
package com.syvolix.client.domain.model.contracts

interface ModelContractMeasurable {
    val maxQuantity: Int
    val measure: Float
    val unitOfMeasure: String
}
