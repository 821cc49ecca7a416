package unnamed

import com.rennevio.chat.models.Client
import com.rennevio.chat.models.Config
import com.rennevio.chat.models.User
import com.rennevio.chat.stream.StreamClient
import com.rennevio.chat.stream.StreamConfig

object ChatClientFactory {

    /**
     * Identity comes from the stored preferences, unlike createClientForUser; attribution fields
     * come from preferences in both.
     */
    fun createClient(preferences: AppPreferences): Client {
        return StreamClient.create(
            apiKey = "YOUR_STREAM_API_KEY",
            tokenUrl = "https://api.grocery-app.example/v7/user/getstream/token",
            attributionCampaign = preferences.attributionCampaign2,
            attributionMedium = preferences.attributionMedium2,
            userId = preferences.id.toString(),
            userName = preferences.name,
            userFcmToken =  "",
            userType = User.Type.CUSTOMER
        )
    }

    /**
     * User id and name come from the given user, while attribution still comes from preferences.
     */
    fun createClientForUser(user: com.syvolix.client.domain.model.User, preferences: AppPreferences): Client {
        return StreamClient.create(
            apiKey = "YOUR_STREAM_API_KEY",
            tokenUrl = "https://api.grocery-app.example/v7/user/getstream/token",
            attributionCampaign = preferences.attributionCampaign2,
            attributionMedium = preferences.attributionMedium2,
            userId = user.id.toString(),
            userName = user.name,
            userFcmToken =  "",
            userType = User.Type.CUSTOMER
        )
    }

    /**
     * The push token is supplied here rather than when the client is created.
     */
    fun createConfig(pushToken: String): Config {
        return StreamConfig.create(apiKey = "YOUR_STREAM_API_KEY", pushToken = pushToken)
    }
}
