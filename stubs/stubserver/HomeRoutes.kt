// Stand-in backend endpoints of the home shell and browsing: the user, remote config, server actions and their dismissal,
// the account (notifications, live carts), the session's order and carts, the catalogue (category tree, featured
// categories with items, paged items, banners), the explore feed and the user's product lists, each computed for the
// session's store and user.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** Statuses of a placed cart that is still on its way (counted as a live cart). */
private val LIVE_STATUSES = setOf("started", "assigned", "shopping", "delivering")

/** How many items each featured category shows on the home feed. */
private const val FEATURED_ITEMS = 6

fun Backend.homeRoutes() {
    get("v8/user") { call -> mapOf("user" to (call.user ?: throw ApiError("unauthorized", 401))) }
    get("v8/user/config") { call ->
        call.session
        mapOf("promotions_styles" to list("promotions_styles"))
    }
    /** Server actions not yet dismissed on this session; an interstitial's page lives on this server. */
    get("v7/user/actions") { call ->
        val dismissed = call.session.ids("dismissed_actions")
        mapOf("actions" to list("actions").objects().filter { it.get("id").asInt !in dismissed }.map { action ->
            action.deepCopy().apply {
                getAsJsonObject("params")?.let { params ->
                    params.get("path")?.let { params.addProperty("url", url + it.asString); params.remove("path") }
                }
            }
        })
    }
    post("v7/user/action/dismiss") { call ->
        call.require("type")
        call.session.record("dismissed_actions", call.require("id").toInt())
        null
    }
    /** The page the web view loads: its title and text as HTML. */
    get("v7/pages/{id}") { call ->
        val page = find("pages", "id", call.path.substringAfterLast('/')) ?: throw ApiError("no page", 404)
        Html("<html><head><title>${page.get("title").asString}</title></head><body><h1>${page.get("title").asString}</h1><p>${page.get("text").asString}</p></body></html>")
    }
    /** The account: notifications not dismissed on this session, and the uuids of the user's carts still on their way. */
    get("v7/user/account") { call ->
        val dismissed = call.session.ids("dismissed_notifications")
        val userId = call.user?.get("id")?.asInt
        val live = list("history_carts").objects()
            .filter { userId != null && it.get("user_id")?.asInt == userId && it.get("status")?.asString in LIVE_STATUSES }
            .map { it.get("uuid").asString }
        mapOf("account" to mapOf(
            "notifications" to list("notifications").objects().filter { it.get("id").asInt !in dismissed },
            "state" to mapOf("live_carts" to live)))
    }
    post("v7/user/notification/dismiss") { call ->
        val id = call.require("notification_id").toInt()
        find("notifications", "id", id) ?: throw ApiError("unknown notification $id")
        call.session.record("dismissed_notifications", id)
        null
    }
    /** The session's open order, or the user's placed order that cash_order_uuid names (its "orders" record). */
    get("v7/order") { call ->
        val placed = call.param("cash_order_uuid")?.let { find("orders", "uuid", it) }?.takeIf { it.get("user_id")?.asString == call.session.get("user_id")?.asString }
        mapOf("order" to (placed ?: withService(call, order(call))))
    }
    /** The session order's cart for the company, created empty (open: started and modifiable) on the first request. */
    get("v7/order/cart") { call ->
        val company = company(call.require("company_id").toInt())
        call.session.add("company_id", company.get("id"))
        withService(call, order(call))
        val carts = order(call).getAsJsonArray("carts")
        val cart = carts.objects().firstOrNull { it.getAsJsonObject("company").get("id").asInt == company.get("id").asInt }
            ?: JsonObject().apply {
                addProperty("uuid", newToken())
                addProperty("cash_order_uuid", order(call).get("uuid").asString)
                add("company", company)
                add("products", JsonArray())
                addProperty("status", "started")
                addProperty("is_modifiable", true)
                carts.add(this)
            }
        mapOf("cart" to cart)
    }
    get("v7/company/categories") { call ->
        val companyId = company(call.require("company_id").toInt()).get("id").asInt
        mapOf("categories" to children(companyId, 0).map { tree(it, 0) })
    }
    /** Without a category: the company's top categories; with one: its subcategories; each with its first items. */
    get("v7/company/featured") { call ->
        val companyId = company(call.require("company_id").toInt()).get("id").asInt
        val parent = call.param("category_id")?.toInt() ?: 0
        mapOf("categories" to children(companyId, parent).map { tree(it, FEATURED_ITEMS) })
    }
    /** One page (offset, limit) of the items under a category, with the category itself. */
    get("v7/company/items") { call ->
        val companyId = company(call.require("company_id").toInt()).get("id").asInt
        val category = find("categories", "id", call.require("category_id"))
            ?.takeIf { it.get("company_id").asInt == companyId } ?: throw ApiError("unknown category")
        val offset = call.require("offset").toInt()
        val limit = call.require("limit").toInt()
        mapOf("category" to plain(category), "items" to itemsUnder(category.get("id").asInt).drop(offset).take(limit))
    }
    /** Banners of the company shown on the category (0 = home). */
    get("v7/banners") { call ->
        val companyId = call.require("company_id").toInt()
        val categoryId = call.param("category_id")?.toInt() ?: 0
        mapOf("banners" to list("banners").objects()
            .filter { it.get("company_id").asInt == companyId && it.get("category_id").asInt == categoryId })
    }
    /**
     * The explore feed: sections naming what they show, for the session's area (the user's postal code) and store (the
     * one of its last cart, else the area's first): the area's other stores, the products of the store's category the
     * user got most of (else its first), and the store's top categories.
     */
    get("v7/explore") { call ->
        val area = find("postalcodes", "postalcode", call.user?.get("cp")?.asString.orEmpty())?.getAsJsonArray("companies")?.map { it.asInt }.orEmpty()
        val companyId = call.session.get("company_id")?.asInt ?: area.firstOrNull() ?: 0
        val got = delivered(call, companyId).map { it.asJsonObject }.groupBy({ it.getAsJsonObject("product").get("uuid").asString }, { it.get("quantity").asInt })
        val leaves = list("categories").objects().filter { it.get("company_id").asInt == companyId && it.get("is_final").asBoolean }
        val leaf = leaves.maxByOrNull { leaf -> itemsUnder(leaf.get("id").asInt).sumOf { got[it.get("uuid").asString]?.sum() ?: 0 } }
        mapOf("items" to list("explore").objects().map { section ->
            val shown = when (section.get("type").asString) {
                "other_companies" -> area - companyId
                "categories_products" -> listOfNotNull(leaf?.get("id")?.asInt)
                else -> children(companyId, 0).map { it.get("id").asInt }
            }
            section.deepCopy().apply {
                if (section.get("type").asString == "categories_products") leaf?.let { add("title", it.get("name")) }
                add("metadata", gson.toJsonTree(shown.map { mapOf("id" to it.toString()) }))
            }
        })
    }
    /** The user's lists: bought products, favourites and own lists, each grouped by category. */
    get("v7/user/lists") { call ->
        val companyId = call.require("company_id").toInt()
        val limit = call.param("num_products")?.toInt() ?: Int.MAX_VALUE
        mapOf("lists" to list("user_lists").objects().map { userList ->
            userList.deepCopy().apply { add("categories", gson.toJsonTree(listTrees(call, userList, companyId, 0, limit))) }
        })
    }
    /** One list (by its type) narrowed to a category; the app sends the store's id as list_id. */
    get("v7/user/list/products") { call ->
        val userList = find("user_lists", "type", call.require("type")) ?: throw ApiError("unknown list")
        val companyId = call.require("list_id").toInt()
        mapOf("categories" to listTrees(call, userList, companyId, call.param("category")?.toInt() ?: 0, Int.MAX_VALUE))
    }
}

private fun JsonArray.objects(): List<JsonObject> = map { it.asJsonObject }

private fun JsonObject.ids(name: String): Set<Int> = getAsJsonArray(name)?.map { it.asInt }?.toSet() ?: emptySet()

private fun JsonObject.record(name: String, id: Int) =
    (getAsJsonArray(name) ?: JsonArray().also { add(name, it) }).add(id)

private fun Backend.company(id: Int): JsonObject = find("companies", "id", id) ?: throw ApiError("unknown company $id")

/** The order with the next timeslot with places and the service info (minimum order, free delivery) of the session's store (that of its last cart). */
private fun Backend.withService(call: Request, order: JsonObject): JsonObject = order.apply {
    list("timeslots").objects().firstOrNull { it.get("available").asInt == 1 }?.let { add("next_timeslot", it) }
    call.session.get("company_id")?.let { add("service_info", JsonObject().apply { add("express", company(it.asInt).get("service_info")) }) }
}

/** The session's open order, created empty on first use. */
private fun Backend.order(call: Request): JsonObject = call.session.getAsJsonObject("order")
    ?: JsonObject().apply {
        addProperty("uuid", newToken())
        add("carts", JsonArray())
        call.session.add("order", this)
    }

private fun Backend.children(companyId: Int, parent: Int): List<JsonObject> = list("categories").objects()
    .filter { it.get("company_id").asInt == companyId && (it.get("parent_id")?.asInt ?: 0) == parent }
    .sortedBy { it.get("n_order").asInt }

/** A category as the app reads it, without the server's own keys. */
private fun plain(category: JsonObject): JsonObject =
    category.deepCopy().apply { remove("company_id"); remove("parent_id") }

/** The category with its subcategories and, when [items] > 0, its first items. */
private fun Backend.tree(category: JsonObject, items: Int): JsonObject = plain(category).apply {
    val id = category.get("id").asInt
    add("categories", gson.toJsonTree(children(category.get("company_id").asInt, id).map { tree(it, 0) }))
    if (items > 0) add("items", gson.toJsonTree(itemsUnder(id).take(items)))
}

/** Products of the category and of every category below it. */
private fun Backend.itemsUnder(categoryId: Int): List<JsonObject> {
    val ids = HashSet<Int>().apply {
        add(categoryId)
        var grew = true
        while (grew) grew = list("categories").objects()
            .filter { (it.get("parent_id")?.asInt ?: 0) in this }.map { it.get("id").asInt }.any { add(it) }
    }
    return list("products").objects().filter { it.get("category_id").asInt in ids }
}

/** The lines of the user's delivered carts at the company. */
private fun Backend.delivered(call: Request, companyId: Int): List<JsonElement> = list("history_carts").objects()
    .filter { it.get("user_id")?.asInt == call.user?.get("id")?.asInt && it.get("company_id")?.asInt == companyId && it.get("status")?.asString == "delivered" }
    .flatMap { it.getAsJsonArray("products")?.toList().orEmpty() }

/**
 * The products of a user list, grouped under their leaf categories: the user's delivered products, this session's
 * favourites, or the user's own lists (none yet).
 */
private fun Backend.listTrees(call: Request, userList: JsonObject, companyId: Int, categoryId: Int, limit: Int): List<JsonObject> {
    val uuids = when (userList.get("type").asString) {
        "products" -> delivered(call, companyId).map { it.asJsonObject.getAsJsonObject("product").get("uuid").asString }
        "favourites" -> call.session.getAsJsonArray("favourites")?.map { it.asString }.orEmpty()
        else -> emptyList()
    }
    val products = list("products").objects().filter { it.get("uuid").asString in uuids && it.get("company_id").asInt == companyId }
        .filter { categoryId == 0 || it.get("category_id").asInt == categoryId }
    return products.groupBy { it.get("category_id").asInt }.map { (id, items) ->
        plain(find("categories", "id", id)!!).apply { add("items", gson.toJsonTree(items.take(limit))) }
    }
}
