/*
 * A request that carries a single token string, which Gson serializes under the name token.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TokenRequest(
    @SerializedName("token") val token: String = ""
): BaseRequest()
