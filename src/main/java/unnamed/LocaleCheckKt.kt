/*
 * Case-sensitive check: true when countryCode contains uppercase PL anywhere.
 */
package unnamed

internal fun CountryInfo.isPolishLocale(): Boolean = countryCode.contains("PL", ignoreCase = false)
