/*
 * Holds a transport and an index name and implements SearchIndex without adding members of its
 * own.
 */
package unnamed

import com.algolia.search.model.IndexName

public class IndexSearchClient(
    private val transport: HttpTransport,
    private val indexName: IndexName
) : SearchIndex
