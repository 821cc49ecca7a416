/*
 * Builds Client objects whose properties map holds Stream settings under fixed string keys, which
 * the extension getters in StreamModels read back.
 */
package com.rennevio.chat.stream

import com.rennevio.chat.models.Client
import com.rennevio.chat.models.User

class StreamClient {

    companion object {

        const val API_KEY = "api_key"
        const val TOKEN_PROVIDER_URL = "token_provider_url"
        const val USER_TOKEN = "user_token"
        const val USER_PUSH_TOKEN = "user_push_token"
        const val USER_ID = "user_id"
        const val USER_NAME = "user_name"
        const val USER_IMAGE = "user_image"
        const val USER_TYPE = "user_type"

        /**
         * Sets only the API key, as config needs to build an SDK client before any login; every
         * other getter then falls back to its default.
         */
        fun create(apiKey: String) = Client(
            mapOf(
                API_KEY to apiKey
            )
        )

        /**
         * The user type is stored as the enum itself, not its string value, because streamUserType
         * reads it back with a cast to User.Type.
         */
        fun create(
            apiKey: String,
            tokenProviderUrl: String,
            userToken: String,
            userPushToken: String,
            userId: String,
            userName: String,
            userImage: String,
            userType: User.Type
        ) = Client(
            mapOf(
                API_KEY to apiKey,
                TOKEN_PROVIDER_URL to tokenProviderUrl,
                USER_TOKEN to userToken,
                USER_PUSH_TOKEN to userPushToken,
                USER_ID to userId,
                USER_NAME to userName,
                USER_IMAGE to userImage,
                USER_TYPE to userType
            )
        )
    }

}
