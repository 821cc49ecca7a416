/*
 * Builds a SearchIndex as an IndexSearchClient bound to the given transport and index name.
 */
package unnamed

import com.algolia.search.model.IndexName

public fun SearchIndexFactory(
    transport: HttpTransport,
    indexName: IndexName
): SearchIndex = IndexSearchClient(
    transport = transport,
    indexName = indexName
)
