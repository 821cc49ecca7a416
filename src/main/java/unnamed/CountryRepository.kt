package unnamed

/**
 * The countries the postal code input offers, Spain (the stores' market) first.
 */
object CountryRepository {
    val countries: List<CountryInfo> = listOf(CountryInfo("ES", "Spain", "\ud83c\uddea\ud83c\uddf8"), CountryInfo())
}
