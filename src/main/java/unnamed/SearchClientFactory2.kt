/*
 * Wraps an Algolia application ID and API key in ClientCredentialsImpl.
 */
package unnamed

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID

fun createClient(applicationID: ApplicationID, apiKey: APIKey): ClientCredentials {
    return ClientCredentialsImpl(applicationID, apiKey)
}
