/*
 * Factories that bind an HttpTransport and IndexName into IndexSearchClient or IndexEndpointImpl,
 * returned as SearchIndex and IndexEndpoint.
 */
package unnamed

import com.algolia.search.model.IndexName

internal fun createSearchIndex(
    transport: HttpTransport,
    indexName: IndexName
): SearchIndex = IndexSearchClient(transport, indexName)

fun createIndexEndpoint(transport: HttpTransport, indexName: IndexName): IndexEndpoint =
    IndexEndpointImpl(transport, indexName)
