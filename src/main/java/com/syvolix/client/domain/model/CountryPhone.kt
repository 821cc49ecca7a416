package com.syvolix.client.domain.model

/**
 * Zero marks an unset phone code, so isValid rejects any country whose phone code is zero.
 */
private const val DEFAULT_PHONE_CODE = 0

/**
 * The CountryPhone class models the country data:
 * - CountryName
 * - Phone Code
 * - Country Flag
 *
 */

data class CountryPhone(
  val country: String,      // The two-letter country code
  val name: String,         // The name of the country
  val flag: String,         // The flag picture of the country
  val phoneCode: Int        // The country international phone code
) {

  /**
   * Validates whether the country has the expected values
   * @return true when all the country fields are valid
   */
  fun isValid(): Boolean = (
      country.isNotEmpty() &&
      country.length == 2 &&
      name.isNotEmpty() &&
      flag.isNotEmpty() &&
      phoneCode != DEFAULT_PHONE_CODE
    )

  // Formatted phone code.
  val phoneCodeDisplay
    get() = "+$phoneCode"
}
