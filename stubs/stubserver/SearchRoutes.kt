// Stand-in backend endpoints of search and product detail: product search and suggestions (the REST endpoints and
// the Algolia search and insights API the served Algolia client calls, both answered from the same products),
// product, pack and recipe detail with their pictures, favourites and cart lines (quantity, note; 0 removes).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** How many suggestions a text gets. */
private const val SUGGESTIONS = 5

fun Backend.searchRoutes() {
    /** Products, packs and recipes of the company whose name holds every word of the text. */
    get("v7/company/products/search") { call ->
        call.session
        mapOf("items" to matching(call.require("company_id").toInt(), call.require("text")).map { item(it) })
    }
    /** Product names holding the text; a blank text gets the popular searches (of the session's store). */
    get("v7/company/search/suggestions") { call ->
        mapOf("suggestions" to suggestions(call.session.get("company_id")?.asInt, call.param("text").orEmpty()).map { mapOf("text" to it) })
    }
    get("v8/company/product/detail") { call ->
        mapOf("product" to detail(call, product(call.require("uuid"))))
    }
    get("v7/company/pack/detail") { call -> call.session; mapOf("pack" to group("packs", call.require("uuid"))) }
    get("v7/company/recipe/detail") { call -> call.session; mapOf("recipe" to group("recipes", call.require("uuid"))) }
    /** Marks or unmarks a product as a favourite of this session (the favourites list reads them). */
    post("v7/user/list/product") { call ->
        val body = call.json()
        val product = product(body.get("product_uuid").asString)
        val favourites = call.session.getAsJsonArray("favourites") ?: JsonArray().also { call.session.add("favourites", it) }
        favourites.remove(product.get("uuid"))
        if (body.get("favorited").asBoolean) favourites.add(product.get("uuid"))
        mapOf("item" to detail(call, product))
    }
    /** Sets the quantity (and note) of an item in a cart of the session's order; 0 removes the line. */
    post("v7/order/cart/item") { call ->
        val order = call.session.getAsJsonObject("order") ?: throw ApiError("no order")
        val cartUuid = call.require("cart_uuid")
        val cart = order.getAsJsonArray("carts").map { it.asJsonObject }.firstOrNull { it.get("uuid").asString == cartUuid }
            ?: throw ApiError("unknown cart $cartUuid")
        val uuid = call.require("item_uuid")
        val quantity = call.require("quantity").toInt()
        if (quantity < 0) throw ApiError("invalid quantity")
        val products = cart.getAsJsonArray("products") ?: JsonArray().also { cart.add("products", it) }
        val line = products.map { it.asJsonObject }.firstOrNull { it.getAsJsonObject("product").get("uuid").asString == uuid }
        products.remove(line)
        if (quantity > 0) products.add(JsonObject().apply {
            val product = item(listOf("products", "packs", "recipes").firstNotNullOfOrNull { find(it, "uuid", uuid) } ?: throw ApiError("unknown item $uuid"))
            add("product", product)
            addProperty("quantity", quantity)
            addProperty("note", call.param("note").orEmpty())
            addProperty("previous_note", line?.get("note")?.asString.orEmpty())
            add("price", product.get("price"))
            addProperty("total_price", product.get("price").asBigDecimal.multiply(quantity.toBigDecimal()))
        })
        totals(order)
        mapOf("order" to order)
    }
    /** Algolia's search API (POST 1/indexes/{index}/query) for every index the data names. */
    list("algolia_indices").forEach { index ->
        post("1/indexes/${index.asString}/query") { call ->
            if (index.asString.endsWith("_query_suggestions")) algoliaSuggestions(call.json()) else algoliaSearch(call.json())
        }
    }
    /** Algolia's insights API: the events are kept for whoever checks them. */
    post("1/events") { call ->
        call.json().getAsJsonArray("events").forEach { list("insights_events").add(it) }
        mapOf("status" to 200, "message" to "OK")
    }
}

private fun Backend.product(uuid: String): JsonObject = find("products", "uuid", uuid) ?: throw ApiError("unknown product $uuid", 404)

/** Items of the company whose name holds every word of [text] (case ignored): products first, then packs and recipes. */
private fun Backend.matching(companyId: Int, text: String): List<JsonObject> {
    val words = text.lowercase().split(' ').filter { it.isNotBlank() }
    return listOf("products", "packs", "recipes").flatMap { list(it).map { it.asJsonObject } }
        .filter { it.get("company_id").asInt == companyId }
        .filter { item -> words.isNotEmpty() && words.all { item.get("name").asString.lowercase().contains(it) } }
}

/** The store's product names holding [text]; for a blank text, the names of what the store sells (its final categories). */
private fun Backend.suggestions(companyId: Int?, text: String): List<String> = if (text.isBlank()) list("categories").map { it.asJsonObject }
        .filter { (companyId == null || it.get("company_id").asInt == companyId) && it.get("is_final").asBoolean }.map { it.get("name").asString.lowercase() }.take(SUGGESTIONS)
    else list("products").map { it.asJsonObject }.filter { companyId == null || it.get("company_id").asInt == companyId }
        .map { it.get("name").asString }.filter { it.contains(text.trim(), ignoreCase = true) }.distinct().take(SUGGESTIONS)

/** The extra detail of a product or group (brand, description, pictures...) from "product_details", if any. */
private fun Backend.extras(uuid: String): JsonObject = find("product_details", "uuid", uuid) ?: JsonObject()

/** An item as lists show it: the catalogue entry with its pictures on this server. */
private fun Backend.item(entry: JsonObject): JsonObject = entry.deepCopy().apply {
    val pictures = extras(get("uuid").asString).getAsJsonArray("pictures") ?: JsonArray().apply { add("${get("uuid").asString}.png") }
    add("pictures", JsonArray().apply { pictures.forEach { add(url + "pictures/" + it.asString) } })
    extras(get("uuid").asString).get("brand")?.let { add("brand", it) }
    if (!has("type")) addProperty("type", "product")
}

/** A product's detail: item fields, extras, its category and parent, and whether this session made it a favourite. */
private fun Backend.detail(call: Request, product: JsonObject): JsonObject = item(product).apply {
    extras(product.get("uuid").asString).entrySet().filter { it.key != "pictures" }.forEach { add(it.key, it.value) }
    find("categories", "id", product.get("category_id").asInt)?.let { category ->
        add("category", category)
        category.get("parent_id")?.asInt?.let { find("categories", "id", it) }?.let { add("parent_category", it) }
    }
    addProperty("friendly_url", "p/" + product.get("uuid").asString)
    addProperty("favorited", call.session.getAsJsonArray("favourites")?.contains(product.get("uuid")) == true)
}

/** A pack or recipe with its products. */
private fun Backend.group(name: String, uuid: String): JsonObject {
    val group = find(name, "uuid", uuid) ?: throw ApiError("unknown $name $uuid", 404)
    return item(group).apply {
        extras(uuid).get("description")?.let { add("description", it) }
        add("products", JsonArray().apply { group.getAsJsonArray("products").forEach { add(item(product(it.asString))) } })
    }
}

/**
 * One Algolia query: the catalogue's products whose name holds every word of "query", kept by the "stores:<store>"
 * filter (a product is in the stores of its company), one page of "hitsPerPage"; "userData" carries the banners of
 * the store's company.
 */
private fun Backend.algoliaSearch(query: JsonObject): JsonObject {
    val params = query.get("params")?.asString?.split('&')?.associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    fun param(name: String): String? = query.get(name)?.asString ?: params?.get(name)
    val store = param("filters")?.removePrefix("stores:")
    val company = list("companies").map { it.asJsonObject }.firstOrNull { store == null || store == storeOf(it) }
    val hitsPerPage = param("hitsPerPage")?.toInt() ?: 20
    val page = param("page")?.toInt() ?: 0
    val hits = if (company == null) emptyList() else matching(company.get("id").asInt, param("query").orEmpty())
        .filter { it.get("type")?.asString ?: "product" == "product" }
    return JsonObject().apply {
        add("hits", JsonArray().apply {
            hits.drop(page * hitsPerPage).take(hitsPerPage).forEach { hit ->
                val item = item(hit)
                add(JsonObject().apply {
                    addProperty("objectID", hit.get("uuid").asString)
                    addProperty("title", hit.get("name").asString)
                    add("pictures", item.get("pictures"))
                    add("price", hit.get("price"))
                    add("measure", hit.get("measure")); add("unit_of_measure", hit.get("unit_of_measure"))
                    add("stores", JsonArray().apply { add(storeOf(company!!)) })
                })
            }
        })
        addProperty("nbHits", hits.size)
        addProperty("page", page)
        addProperty("nbPages", (hits.size + hitsPerPage - 1) / hitsPerPage)
        addProperty("hitsPerPage", hitsPerPage)
        addProperty("processingTimeMS", 1)
        addProperty("exhaustiveNbHits", true)
        addProperty("query", param("query").orEmpty())
        addProperty("params", "")
        addProperty("queryID", Integer.toHexString(query.toString().hashCode()))
        add("userData", JsonArray())
    }
}

/** One query of a suggestions index: the suggestions of its text for the store its filter names (as the REST endpoint gives them), each hit named by its objectID. */
private fun Backend.algoliaSuggestions(query: JsonObject): JsonObject = algoliaSearch(query).apply {
    val store = (query.get("filters")?.asString ?: query.get("params")?.asString?.split('&')?.firstOrNull { it.startsWith("filters=") }
        ?.let { java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") })?.removePrefix("stores:")
    val companyId = list("companies").map { it.asJsonObject }.firstOrNull { storeOf(it) == store }?.get("id")?.asInt
    add("hits", JsonArray().apply { suggestions(companyId, get("query").asString).forEach { add(JsonObject().apply { addProperty("objectID", it) }) } })
}

/** The store key of a company's default shop, as the app's Company.store names it ("<shortcut>-<shop id>"). */
private fun storeOf(company: JsonObject) = company.get("shortcut").asString + "-" + company.get("default_shop").asString
