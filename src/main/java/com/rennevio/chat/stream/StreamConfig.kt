/*
 * Builds a Config holding only the API key and push token, under the same keys StreamClient uses,
 * for StreamChatProvider.config.
 */
package com.rennevio.chat.stream

import com.rennevio.chat.models.Config
import com.rennevio.chat.stream.StreamClient.Companion.API_KEY
import com.rennevio.chat.stream.StreamClient.Companion.USER_PUSH_TOKEN

class StreamConfig {
    companion object {
        fun create(apiKey: String, userPushToken: String) = Config(
            mapOf(
                API_KEY to apiKey,
                USER_PUSH_TOKEN to userPushToken
            )
        )
    }
}
