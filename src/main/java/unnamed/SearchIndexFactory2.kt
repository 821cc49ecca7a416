package unnamed

import com.algolia.search.model.IndexName

/**
 * Creates an [IndexRepository] for the given index.
 *
 * @param indexName the index to target.
 */
fun createIndexRepository(
    transport: HttpTransport,
    indexName: IndexName
): IndexRepository {
    // Each call builds a new repository; instances share only the given transport.
    return IndexRepositoryImpl(transport, indexName)
}
