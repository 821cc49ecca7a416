package unnamed

import com.algolia.search.client.ClientInsights
import com.algolia.search.client.ClientSearch
import com.algolia.search.configuration.ConfigurationInsights
import com.algolia.search.configuration.ConfigurationSearch
import com.algolia.search.configuration.RetryableHost
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Promotion
import com.syvolix.client.domain.model.PromotionStyle
import com.syvolix.client.domain.model.serializer.Serializer
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import kotlinx.serialization.json.JsonObject
import org.koin.core.context.GlobalContext
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.math.BigDecimal

/**
 * The served Algolia search client. When [AppSettings.algoliaUrl] is set, every request goes to that server
 * (scheme, host and port) instead of Algolia's own hosts; otherwise Algolia's hosts serve it.
 */
fun createSearchClient(applicationID: ApplicationID, apiKey: APIKey): ClientSearch {
    val local = localAlgolia() ?: return ClientSearch(applicationID, apiKey)
    return ClientSearch(ConfigurationSearch(applicationID, apiKey, hosts = listOf(RetryableHost(local.host)), httpClientConfig = onServer(local)))
}

/** The served Algolia insights client, on the server [createSearchClient] uses. */
fun createInsightsClient(applicationID: ApplicationID, apiKey: APIKey): ClientInsights {
    val local = localAlgolia() ?: return ClientInsights(applicationID, apiKey)
    return ClientInsights(ConfigurationInsights(applicationID, apiKey, hosts = listOf(RetryableHost(local.host)), httpClientConfig = onServer(local)))
}

private fun localAlgolia(): Url? = GlobalContext.get().get<AppSettings>().algoliaUrl.takeIf { it.isNotEmpty() }?.let { Url(it) }

/** Every request goes to [local]'s scheme and port. */
private fun onServer(local: Url): HttpClientConfig<*>.() -> Unit = {
    install(createClientPlugin("AlgoliaLocalHost") {
        onRequest { request, _ ->
            request.url.protocol = URLProtocol.createOrDefault(local.protocol.name)
            request.url.port = local.port
        }
    })
}

/** A text field of a search hit, or [default] when it is absent. */
fun JsonObject.getStringField(name: String, default: String): String = this[name]?.jsonPrimitive?.contentOrNull ?: default

/** A number field of a search hit, or [default] when it is absent. */
fun JsonObject.getFloatField(name: String, default: Float): Float = this[name]?.jsonPrimitive?.floatOrNull ?: default

/** The hit's picture URLs ("pictures"), in order. */
fun JsonObject.getImageUrls(): List<String> = this["pictures"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()

/**
 * The promotions at the company's store ("promotions" keyed by store); one without its own highlight gets the
 * colours and icon of the style of its type.
 */
fun JsonObject.getPromotions(company: Company, styles: List<PromotionStyle>): List<Promotion> =
    this["promotions"]?.jsonObject?.get(company.store)?.jsonArray?.map { element ->
        val promotion = Serializer.parse(element.toString(), Promotion::class.java)
        val style = styles.firstOrNull { it.type == promotion.type }
        if (style == null || promotion.highlightedInfo.title.isNotEmpty()) promotion
        else promotion.copy(highlightedInfo = Promotion.HighlightedInfo(promotion.title, style.textColorRaw, style.backgroundColorRaw, style.icon))
    }.orEmpty()

/** The price at the company's store ("prices" keyed by store, else "price"); the promotions' prices stand apart. */
@Suppress("UNUSED_PARAMETER")
fun JsonObject.getPriceFor(company: Company, promotions: List<Promotion>, currency: Currency): Money =
    Money(BigDecimal((this["prices"]?.jsonObject?.get(company.store) ?: this["price"])?.jsonPrimitive?.contentOrNull ?: "0"), currency)
