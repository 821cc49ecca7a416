package unnamed

/**
 * The shop's backend calls ([ShopService]) under the name the loaders and tasks inject.
 */
typealias ShopRepository = ShopService

/** The same calls under the name the picture task injects. */
typealias PictureRepository = ShopService

/** The same calls under the names the catalogue, product search and wishlist lookups resolve. */
typealias ProductCatalog = ShopService
typealias ProductSearchService = ShopService
typealias WishlistService = ShopService
