package unnamed

import com.algolia.search.model.IndexName

/**
 * Binds the given transport to one index name; each call makes a new endpoint.
 */
fun createIndexEndpoint(transport: HttpTransport, indexName: IndexName): IndexEndpoint =
    IndexEndpointImpl(transport, indexName)
