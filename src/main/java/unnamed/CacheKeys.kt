package unnamed

/*
 * Keys of the user repository's caches that are only ever cleared.
 */

/** Key of a company's category trees. */
class CategoriesKey

/** Key of a user list. */
class UserListKey

/** Key of a user list's category trees. */
class UserListCategoryKey

/** Key of an item. */
class ItemKey

/** The user list query, by its cache key. */
object UserListQuery {
    /** Key of a user list query. */
    class Params
}
