/*
 * Holds a country's code, name and flag text; isValid requires a code of exactly two characters
 * and a non-empty name and flag.
 */
package unnamed

class CountryInfo(val countryCode: String = "PL", val name: String = "Poland", val flag: String = "\ud83c\uddf5\ud83c\uddf1") {
  val isValid: Boolean
      get() = countryCode.isNotEmpty()
          && countryCode.length == 2
          && name.isNotEmpty()
          && flag.isNotEmpty()

  companion object {
  }
}
