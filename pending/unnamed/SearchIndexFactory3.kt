package unnamed

import com.algolia.search.model.IndexName

/**
 * Callers see only the tj1 type, not the uj1 that backs it.
 */
public fun SearchIndexFactory(
    transport: pw5,
    indexName: IndexName
): tj1 = uj1(
    transport = transport,
    indexName = indexName
)
