/*
 * Reads Stream settings back out of Client and Config property maps. A missing entry becomes an
 * empty string, and a missing or non-enum user type becomes UNKNOWN.
 */
package com.rennevio.chat.stream

import com.rennevio.chat.models.Client
import com.rennevio.chat.models.Config
import com.rennevio.chat.models.User
import com.rennevio.chat.stream.StreamClient.Companion.API_KEY
import com.rennevio.chat.stream.StreamClient.Companion.TOKEN_PROVIDER_URL
import com.rennevio.chat.stream.StreamClient.Companion.USER_ID
import com.rennevio.chat.stream.StreamClient.Companion.USER_IMAGE
import com.rennevio.chat.stream.StreamClient.Companion.USER_NAME
import com.rennevio.chat.stream.StreamClient.Companion.USER_PUSH_TOKEN
import com.rennevio.chat.stream.StreamClient.Companion.USER_TOKEN
import com.rennevio.chat.stream.StreamClient.Companion.USER_TYPE

val Client.streamApiKey get() = (properties[API_KEY] ?: "").toString()

val Client.streamTokenProviderUrl get() = (properties[TOKEN_PROVIDER_URL] ?: "").toString()

val Client.streamUserToken get() = (properties[USER_TOKEN] ?: "").toString()

val Client.streamUserIdRaw get() = (properties[USER_ID] ?: "").toString()

/**
 * Gives the prefixed id the way User.id builds it: raw "42" with type CUSTOMER yields
 * "customer-42". An empty raw id or an unknown type yields an empty string, which login rejects.
 */
val Client.streamUserId
    get() = run {
        val rawId = streamUserIdRaw
        val userType = streamUserType
        if ((rawId.isNotEmpty()) && !userType.isUnknown)
            User(rawId, type = userType).id
        else
            ""
    }

val Client.streamUserName get() = (properties[USER_NAME] ?: "").toString()

val Client.streamUserImage get() = (properties[USER_IMAGE] ?: "").toString()

val Client.streamUserPushToken get() = (properties[USER_PUSH_TOKEN] ?: "").toString()

/**
 * A type stored as its string value instead of the enum fails the cast and reads as UNKNOWN.
 */
val Client.streamUserType get() = (properties[USER_TYPE] as? User.Type) ?: User.Type.UNKNOWN

val Config.streamApiKey get() = (properties[API_KEY] ?: "").toString()

val Config.streamUserPushToken get() = (properties[USER_PUSH_TOKEN] ?: "").toString()
