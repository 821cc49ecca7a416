package unnamed

import com.algolia.search.model.IndexName

/**
 * Each call builds a new IndexSearchClient over the given transport and index.
 */
internal fun createSearchIndex(
    transport: HttpTransport,
    indexName: IndexName
): SearchIndex = IndexSearchClient(transport, indexName)
