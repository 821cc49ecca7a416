package unnamed

import com.rennevio.chat.models.Client
import com.rennevio.chat.models.Config
import com.rennevio.chat.models.User
import com.rennevio.chat.stream.StreamClient
import com.rennevio.chat.stream.StreamConfig

object ChatClientFactory {

    /**
     * Identity comes from the stored preferences, unlike createClientForUser; the session and push
     * tokens and the token URL (under the API URL setting) come from preferences in both.
     */
    fun createClient(preferences: AppSettings): Client {
        return StreamClient.create(
            apiKey = "YOUR_STREAM_API_KEY",
            tokenProviderUrl = preferences.apiUrl.removeSuffix("/") + "/v7/user/getstream/token",
            userToken = preferences.token,
            userPushToken = preferences.pushToken,
            userId = preferences.userId.toString(),
            userName = preferences.name,
            userImage =  "",
            userType = User.Type.CUSTOMER
        )
    }

    /**
     * User id and name come from the given user, while the tokens still come from preferences.
     */
    fun createClientForUser(user: com.syvolix.client.domain.model.User, preferences: AppSettings): Client {
        return StreamClient.create(
            apiKey = "YOUR_STREAM_API_KEY",
            tokenProviderUrl = preferences.apiUrl.removeSuffix("/") + "/v7/user/getstream/token",
            userToken = preferences.token,
            userPushToken = preferences.pushToken,
            userId = user.id.toString(),
            userName = user.name,
            userImage =  "",
            userType = User.Type.CUSTOMER
        )
    }

    /**
     * The push token is supplied here rather than when the client is created.
     */
    fun createConfig(pushToken: String): Config {
        return StreamConfig.create(apiKey = "YOUR_STREAM_API_KEY", userPushToken = pushToken)
    }
}
