/*
 * Runs product and suggestion searches against Algolia indices chosen per company id, and passes
 * the results to callbacks instead of returning them. Each public call looks up the index name in
 * its map and launches a coroutine on the shared Job through the IO dispatcher. It then builds a
 * Query and maps the raw hits into domain objects with the private extension helpers. An unknown
 * company or a thrown exception ends in a callback with empty lists rather than an error.
 */
package unnamed

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.RemoteConfig
import com.syvolix.client.domain.model.SearchSuggestion
import com.syvolix.client.domain.model.serializer.Serializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.to
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import java.util.Locale

class AlgoliaDatasource(
    appId: String,
    apiKey: String,
    val productsIndices: Map<Int, String>,
    private val suggestionsIndices: Map<Int, String>,
    private val isProduction: Boolean
) {
    /**
     * One search client, built from the given credentials, is reused for every index in both
     * search methods.
     */
    private val client = createSearchClient(ApplicationID(appId), APIKey(apiKey))
    /**
     * Parent Job for every launched search, since each call wraps it in a new CoroutineScope.
     */
    private val scope = Job()

    fun search(
        company: Company,
        text: String,
        page: Int,
        config: RemoteConfig,
        callback: (List<Item>, List<Banner>) -> Unit
    ) {
        // An unmapped company id calls the callback synchronously on the caller's thread with
        // empty lists and launches nothing.
        val indexName = productsIndices[company.id] ?: run {
            callback(emptyList(), emptyList())
            return
        }

        // The callback runs inside this coroutine, so it fires on the IO dispatcher rather than on
        // the caller's thread.
        CoroutineScope(scope).launch(DispatcherProvider.ioDispatcher()) {
            try {
                val index = client.initIndex(IndexName(indexName))
                // Hits are filtered to the company's store, so store 12 gives the filter
                // "stores:12". Click analytics and tags are sent only when isProduction is true.
                val query = Query(
                    query = text,
                    filters = buildStoreKey(company),
                    page = page,
                    clickAnalytics = isProduction,
                    analyticsTags = if (isProduction) buildTags(company) else emptyList(),
                )

                val result = index.search(query)

                // Positions are one-based, so the third hit gets position 3. A missing query id
                // becomes an empty string, and a null hit list yields no items.
                val items = result.hitsOrNull?.mapIndexed { index, hit ->
                    hit.toItem(
                        algoliaIndice = indexName,
                        queryId = result.queryIDOrNull?.raw ?: "",
                        position = index + 1,
                        company = company,
                        config = config
                    )
                } ?: emptyList()

                // Banners come from the response's user data, and missing user data yields an
                // empty list.
                val banners = result.userDataOrNull?.map { jsonObject ->
                    jsonObject.parseBanner()
                } ?: emptyList()


                callback(items, banners)
            } catch (e: Exception) {
                callback(emptyList(), emptyList())
            }
        }
    }

    fun suggestions(
        company: Company,
        text: String,
        callback: (List<SearchSuggestion>) -> Unit
    ) {
        // As in search, an unmapped company id returns empty suggestions synchronously.
        val indexName = suggestionsIndices[company.id] ?: run {
            callback(emptyList())
            return
        }

        CoroutineScope(scope).launch(DispatcherProvider.ioDispatcher()) {
            try {
                val index = client.initIndex(IndexName(indexName))
                val query = Query(
                    query = text
                )

                val result = index.search(query)

                val suggestions = result.hits.map { hit ->
                    hit.mapSuggestion()
                }

                callback(suggestions)
            } catch (e: Exception) {
                callback(emptyList())
            }
        }
    }

    /**
     * Builds an Item from the hit's raw JSON with defaults for missing fields, such as uuid "-1"
     * and measure 0. Promotions are computed first because the price takes them as input. The
     * params map records the Algolia index, query id and position for this item.
     */
    private fun ResponseSearch.Hit.toItem(
        algoliaIndice: String,
        queryId: String,
        position: Int,
        company: Company,
        config: RemoteConfig
    ): Item {
        val promotions = json.getPromotions(company, config.promotionStyles)
        val item = Item(
            uuid = json.getStringField("objectID", "-1"),
            name = json.getStringField("title", ""),
            _pictures = json.getImageUrls(),
            price = json.getPriceFor(
                company,
                promotions,
                Currency.fromCode(json.getStringField("currency", ""))
            ),
            measure = json.getFloatField("measure", 0f),
            unitOfMeasure = json.getStringField("unit_of_measure", ""),
            companyId = company.id,
            _packageInfo = json.getStringField("package_info", ""),
            promotions = promotions,
            currency = Currency.fromCode(json.getStringField("currency", "")),
            params = mapOf(
                "PARAMS_KEY_ALGOLIA" to "true",
                "PARAMS_KEY_ALGOLIA_INDEX_NAME" to algoliaIndice,
                "PARAMS_KEY_ALGOLIA_QUERY_ID" to queryId,
                "PARAMS_KEY_ALGOLIA_POSITION" to position.toString()
            )
        )

        return item
    }

    /**
     * The suggestion text is the hit's objectID, defaulting to an empty string, and it is never
     * flagged as coming from history.
     */
    private fun ResponseSearch.Hit.mapSuggestion(): SearchSuggestion {
        return SearchSuggestion(
            text = json.getStringField("objectID", ""),
            fromHistory = false
        )
    }

    private fun JsonObject.parseBanner(): Banner {
        // Round-trips the JSON through its string form so that Serializer can map it to a Banner.
        return Serializer.parse(this.toString(), Banner::class.java)
    }


    private fun buildStoreKey(company: Company) = "stores:${company.store}"

    /**
     * Tags follow the device's default locale, lowercased with that locale, so en_US yields
     * "region-us" and "language-en".
     */
    private fun buildTags(company: Company)
        = listOf(
            "android",
            "company-${company.shortcut}",
            "region-${Locale.getDefault().country.lowercase(Locale.getDefault())}",
            "language-${Locale.getDefault().language.lowercase(Locale.getDefault())}",
    )
}
