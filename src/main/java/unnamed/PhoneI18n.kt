package unnamed

/**
 * Phone number rules of a region: validation, parsing and the E.164 and international forms.
 */
interface PhoneI18n {
    fun toE164(countryPhonei18n: PhoneNumber): String

    fun getCountryCode(country: String): Int

    fun isValidNumber2(countryPhonei18n: PhoneNumber): Boolean

    fun toInternational(countryPhonei18n: PhoneNumber): PhoneNumber

    fun isParseable(countryPhonei18n: PhoneNumber): Boolean

    fun isValid(countryPhonei18n: PhoneNumber): Boolean = isValidNumber2(countryPhonei18n)

    /** The form sent to the backend: E.164. */
    fun format(countryPhonei18n: PhoneNumber): String = toE164(countryPhonei18n)
}
