/*
 * Declares one source that supplies CountryInfo entries as a list.
 */
package unnamed

interface ItemsProvider {
    fun getItems(): List<CountryInfo>
}
