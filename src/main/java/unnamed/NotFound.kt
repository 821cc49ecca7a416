package unnamed

/** What the API answers with code 404 (nothing found), under the name the search screen checks. */
typealias NotFound = PostalCodeNotFoundException

/** The API's refusals, under the name the search screen checks. */
typealias ApiException2 = ApiException

/** The session's open order loaded in the background, under the name the search screen takes. */
typealias OrderFetchTask = GetOrderUseCase

/** The companies serving the postal code, under the name the search screen takes. */
typealias CompaniesFetchTask = GetCompaniesUseCase
