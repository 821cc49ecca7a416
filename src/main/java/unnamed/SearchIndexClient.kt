/*
 * Pairs an HTTP transport with one Algolia index name for IndexEndpoint.
 */
package unnamed

import com.algolia.search.model.IndexName

public class SearchIndexClient(
    private val transport: HttpTransport,
    public val indexName: IndexName,
) : IndexEndpoint
