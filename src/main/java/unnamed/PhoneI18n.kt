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
}
