/*
 * Singleton Lookup from String keys to User values, with all behaviour inherited from Lookup.
 */
package unnamed

import com.syvolix.client.domain.model.User

object UserLookup : Lookup<String, User>()
