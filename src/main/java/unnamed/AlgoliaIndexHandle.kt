/*
 * Pairs an HTTP transport with one Algolia index name to serve as an IndexEndpoint.
 */
package unnamed

import com.algolia.search.model.IndexName

internal class AlgoliaIndexHandle(
    internal val transport: HttpTransport,
    internal val indexName: IndexName
) : IndexEndpoint
