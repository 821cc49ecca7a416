/*
 * Creates a SearchClient as a SearchIndexClient bound to one transport and index.
 */
package unnamed

import com.algolia.search.model.IndexName

fun createSearchClient(transport: HttpTransport, indexName: IndexName): SearchClient =
    SearchIndexClient(transport, indexName)
