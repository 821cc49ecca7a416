/*
 * Units of measure, each carrying a lowercase string form in value.
 */
package com.syvolix.client.domain.model

enum class UnitOfMeasure (val value: String) {
    KILOGRAMS("kilograms"),
    GRAMS("grams"),
    LITRES("litres"),
    UNITS("units"),
    PACKS("packs")
}
