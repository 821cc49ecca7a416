/*
 * Wraps libphonenumber to parse, validate and format numbers given as a region plus raw text. Most
 * methods parse with the region and fall back when parsing throws. toE164 then returns the raw
 * number, the validity checks return false, and formatWithStyle uses as-you-type formatting.
 * toInternational is formatWithStyle with the INTERNATIONAL style. One AsYouTypeFormatter is held
 * as shared state and replaced by each formatAsYouType call, including the one formatWithStyle
 * makes on failure.
 */
package unnamed

import android.text.Editable
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil

object PhoneNumberFormatter : PhoneI18n{
    /**
     * Replaced on every formatAsYouType call, so digits from an earlier number are not fed into
     * the next one.
     */
    private var asYouTypeFormatter: AsYouTypeFormatter? = null
    /**
     * For example, region PL with number 600100200 formats as +48600100200, while text that cannot
     * be parsed comes back unchanged.
     */
    override fun toE164(countryPhonei18n:PhoneNumber): String {
        return try {
            val phone = PhoneNumberUtil.getInstance().parse(
                countryPhonei18n.number,
                countryPhonei18n.region
            )
            PhoneNumberUtil.getInstance().format(phone, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: Exception) {
            countryPhonei18n.number
        }
    }

    // Falls back to 48 when the region yields no usable calling code
    override fun getCountryCode(country:String): Int {
         // For example, PL gives 48, and an unknown region, for which the library returns 0, also
         // ends up as 48.
         return with(PhoneNumberUtil.getInstance().getCountryCodeForRegion(country)) {  if (this == 0) 48 else this }
    }

    /**
     * Text that cannot be parsed counts as invalid instead of letting the exception propagate.
     */
    override fun isValidNumber2(countryPhonei18n: PhoneNumber): Boolean {
        return try {
            val numberProto =
                PhoneNumberUtil.getInstance().parse(countryPhonei18n.number, countryPhonei18n.region)
            PhoneNumberUtil.getInstance().isValidNumber(numberProto)
        } catch (e: Exception) {
            false
        }
    }

    fun formatAsYouType(countryPhonei18n: PhoneNumber): String {
        // A new formatter is made for every call, and an empty number feeds no digits, so the
        // result is the empty string.
        asYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryPhonei18n.region)
        // Each inputDigit call returns the whole number formatted so far
        return countryPhonei18n.number
            .map { asYouTypeFormatter!!.inputDigit(it) }
            .lastOrNull() ?: ""
    }
    fun formatWithStyle(
        countryPhonei18n: PhoneNumber,
        style: PhoneNumberUtil.PhoneNumberFormat,
    ): PhoneNumber {
        return try {
            val numberProto =
                PhoneNumberUtil.getInstance().parse(countryPhonei18n.number, countryPhonei18n.region)
            // The region is looked up from the parsed number itself, so a number written with its
            // own country prefix can override the region passed in.
            val detectedBySaas = PhoneNumberUtil.getInstance().getRegionCodeForNumber(numberProto)
                ?: countryPhonei18n.region
            val formatted = PhoneNumberUtil.getInstance().format(numberProto, style)
            // Only a two-letter code replaces the given region, so a non-geographic code such as
            // 001 keeps the caller's region.
            val regionToApply =
                if (detectedBySaas.length == 2) detectedBySaas else countryPhonei18n.region
            PhoneNumber(regionToApply, formatted)
        } catch (e: Exception) {
            // On parse failure the region is kept and the as-you-type text is returned, which also
            // replaces the shared formatter.
            PhoneNumber(countryPhonei18n.region, formatAsYouType(countryPhonei18n))
        }
    }
    /**
     * Writes a Polish postal code in its NN-NNN form as it is typed: the hyphen goes in once a third
     * digit follows the first two.
     */
    fun format(text: Editable) {
        // For example, typing 001 becomes 00-1, and text that already has a hyphen at index 2 is
        // left alone.
        if (text.length > 2 && text[2] != '-') text.insert(2, "-")
    }

    override fun toInternational(countryPhonei18n: PhoneNumber): PhoneNumber {
        return formatWithStyle(countryPhonei18n, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }
    /**
     * This only checks that parsing does not throw, and unlike isValidNumber2 it does not check
     * the number against the region's numbering plan.
     */
    override fun isParseable(countryPhonei18n: PhoneNumber): Boolean {
        return try {
            PhoneNumberUtil.getInstance().parse(
                countryPhonei18n.number,
                countryPhonei18n.region
            )
            true
        } catch (e: Exception) {
            false
        }
    }
}

/** [PhoneNumberFormatter] under the name the DI module provides it by. */
typealias AndroidPhoneI18n = PhoneNumberFormatter
