/*
 * Pairs an HTTP transport with an Algolia index name as a SearchSource.
 */
package unnamed

import com.algolia.search.model.IndexName

internal class AlgoliaIndexSearcher(
    val transport: HttpTransport,
    val indexName: IndexName
) : SearchSource
