package unnamed

/**
 * The countries the postal code input offers, the default [CountryInfo] (Poland, the default country
 * setting) first.
 */
object CountryRepository {
    val countries: List<CountryInfo> = listOf(CountryInfo(), CountryInfo("ES", "Spain", "\ud83c\uddea\ud83c\uddf8"))
}
