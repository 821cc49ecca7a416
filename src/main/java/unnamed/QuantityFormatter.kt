/*
 * Maps a unit-of-measure code to a plural label or abbreviation taken from string resources, and
 * builds price-per-unit text from those labels.
 */
package unnamed

import android.content.Context
import com.syvolix.client.domain.model.UnitOfMeasure

object QuantityFormatter {
    fun getUnitLabel(context: Context, unitOfMeasure: String, quantity: Float): String {
        // Any code that is not recognized falls back to the units plural.
        val strRes =
            if (unitOfMeasure == UnitOfMeasure.UNITS.value) R.plurals.unit
            else if (unitOfMeasure == UnitOfMeasure.KILOGRAMS.value) R.plurals.kilogram
            else if (unitOfMeasure == UnitOfMeasure.GRAMS.value) R.plurals.gram
            else if (unitOfMeasure == UnitOfMeasure.LITRES.value) R.plurals.litre
            else if (unitOfMeasure == UnitOfMeasure.PACKS.value) R.plurals.pack
            else R.plurals.unit
        // The quantity is truncated toward zero before the plural form is chosen, so 1.5 kg picks
        // the form for 1 and 0.5 picks the form for 0.
        return context.getQuantityStringWithArgs(strRes, quantity.toInt())
    }

    /**
     * Same mapping and truncation as getUnitLabel, using the short plural resources.
     */
    fun getUnitAbbreviation(context: Context, unitOfMeasure: String, quantity: Float): String {
        val strRes =
            if (unitOfMeasure == UnitOfMeasure.UNITS.value) R.plurals.unit_short
            else if (unitOfMeasure == UnitOfMeasure.KILOGRAMS.value) R.plurals.kilogram_short
            else if (unitOfMeasure == UnitOfMeasure.GRAMS.value) R.plurals.gram_short
            else if (unitOfMeasure == UnitOfMeasure.LITRES.value) R.plurals.litre_short
            else if (unitOfMeasure == UnitOfMeasure.PACKS.value) R.plurals.pack_short
            else R.plurals.unit_short
        return context.getQuantityStringWithArgs(strRes, quantity.toInt())
    }

    /**
     * The label is always built for a quantity of 1; for a kilogram code this gives the formatted
     * price, a slash, and the kilogram label for 1.
     */
    fun formatPricePerUnit(context: Context, pricePerUnit: Money, unitOfPricePer: String) =
        "${pricePerUnit.formatted()}/${getUnitLabel(context, unitOfPricePer, 1f)}"
}
