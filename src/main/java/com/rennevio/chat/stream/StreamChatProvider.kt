/*
 * Connects the app's chat interface to the Stream chat SDK. It builds the SDK client, connects the
 * current user, relays SDK events as ChatCallback dispatches and answers each call's callback.
 * login must run first: it stores the Client, builds the SDK client through internalLogin,
 * registers push, then connects with a token that the SDK issues in dev mode or that a token
 * server returns otherwise. Most chat operations go through the provider field and report
 * NotInitializedException while it is null. A lazy per-chat message cache lets send and fetch
 * answer before the network does, and logout clears it.
 */
package com.rennevio.chat.stream

import android.content.Context
import android.net.Uri

import com.google.firebase.messaging.RemoteMessage
import com.rennevio.chat.ChatCallback
import com.rennevio.chat.ChatProvider
import com.rennevio.chat.ChatProviderComm
import com.rennevio.chat.ChatProviderError
import com.rennevio.chat.ChatRequest
import com.rennevio.chat.ChatStatus
import com.rennevio.chat.Loggeable
import com.rennevio.chat.NotInitializedException
import com.rennevio.chat.commons.debug
import com.rennevio.chat.commons.tryIgnoring
import com.rennevio.chat.data.MessagesLazyDatabase
import com.rennevio.chat.domain.HttpHelper
import com.rennevio.chat.models.Chat
import com.rennevio.chat.models.Client
import com.rennevio.chat.models.Config
import com.rennevio.chat.models.Message
import com.rennevio.chat.models.PayLoad
import com.rennevio.chat.models.User
import com.rennevio.chat.models.isStillSendingSetAsError
import com.rennevio.chat.models.merge
import com.rennevio.chat.models.setAsError
import com.rennevio.chat.models.setAsSending
import com.rennevio.chat.models.setAsSent

import java.util.Date
import java.util.concurrent.Executors

import org.json.JSONException
import org.json.JSONObject

import unnamed.ChatClient
import unnamed.ErrorDetails
import unnamed.FirebasePushDeviceGenerator
import unnamed.FirebasePushManager
import unnamed.LogLevel
import unnamed.NewMessageEvent
import unnamed.NotificationConfig
import unnamed.OptionsBuilder
import unnamed.TypingStartEvent
import unnamed.TypingStopEvent


private const val CHANNEL_TYPE = "messaging"

/** Implementation of [ChatProvider] for integrating with Stream (getstream.io) Chat SDK. */
open class StreamChatProvider(
  private val context: Context,
  open val isDev: Boolean,
  override var logsState: Boolean = false
) : ChatProvider(isDev), Loggeable {

  /**
   * The Client from the last login; login compares against it to skip reconnecting, and logout
   * clears it.
   */
  private var client: Client? = null

  /**
   * The SDK client, null until internalLogin runs and again after logout; the
   * NotInitializedException branches test this field.
   */
  private var provider: ChatClient? = null

  /**
   * Stays the default unknown User until login reaches the connect step; logout does not reset it.
   */
  private var user = User()

  override fun owner(): User {
    return user
  }

  /**
   * Per-chat message list cache, created on first use; send and fetch write to it, and logout
   * invalidates it.
   */
  private val database: MessagesLazyDatabase by lazy {
    MessagesLazyDatabase(context)
  }

  /**
   * Becomes READY on a successful connect, ERROR on any token or connect failure, and NOT_INIT
   * again on logout.
   */
  private var chatStatus = ChatStatus.NOT_INIT

  override fun config(config: Config, callback: (Result<Boolean>) -> Unit) {
    val result = try {
      // Registering throws IllegalStateException until a client exists. In that case a client is
      // built from the config's key and registration is tried once more, with its outcome passed
      // to the callback.
      FirebasePushManager.registerDevice(config.streamUserPushToken)
      Result.success(true)
    } catch (exception: IllegalStateException) {
      internalLogin(StreamClient.create(config.streamApiKey))
      // runCatching turns an exception from the retry into a failed Result instead of throwing it.
      runCatching {
        FirebasePushManager.registerDevice(config.streamUserPushToken)
      }.map { true }
    }
    callback(result)
  }

  private fun internalLogin(client: Client) {
    // Push devices come from Firebase when its generator can be built, and the list is empty
    // otherwise; the SDK is told not to show a notification on push.
    val notificationConfig = NotificationConfig(
      pushDeviceGenerators =
        try { listOf(FirebasePushDeviceGenerator()) } catch (e: Exception) { listOf() },
      shouldShowNotificationOnPush = { false }
    )
    // Each call builds a fresh SDK client and overwrites provider, with full logging only in dev
    // mode.
    provider = ChatClient.Builder(client.streamApiKey, context)
      .logLevel(
        if (isDev) LogLevel.ALL
        else LogLevel.NOTHING
      )
      .notifications(notificationConfig)
      .build()
      .apply {
        // A new message is relayed as a sent message plus an unread count of 1; typing start and
        // stop events are relayed with the typing user, and every other event is dropped.
        subscribe { event ->
          when (event) {
            is NewMessageEvent -> {
              dispatch(
                ChatCallback.MessageChatCallback(
                  event.toChat(),
                  event.toMessage().setAsSent()
                )
              )
              dispatch(
                ChatCallback.UnreadChatCallback(
                  event.toChat(),
                  1
                )
              )
            }
            is TypingStartEvent -> {
              dispatch(
                ChatCallback.TypingChatCallback(
                  event.toChat(),
                  true,
                  event.toUser()
                )
              )
            }
            is TypingStopEvent -> {
              dispatch(
                ChatCallback.TypingChatCallback(
                  event.toChat(),
                  false,
                  event.toUser()
                )
              )
            }
            else -> {
              // ignore
            }
          }
        }
      }
  }

  override fun login(client: Client, callback: (Result<Boolean>) -> Unit) {
    // Reconnecting is skipped only when an SDK client exists and the Client is equal to the stored
    // one.
    if (provider != null && this.client == client) {
      debug("Already initialized")
      return callback(Result.success(true))
    }

    // Stored before validation, so even a rejected Client becomes the one compared above.
    this.client = client

    // The API key is checked before the user fields, so a Client that fails both reports the key
    // error.
    if (client.streamApiKey.isEmpty()) {
      debug("Api Key must not be empty or null")
      return dispatchCallbackOnError(
        ChatProviderError(
          scope = ChatProviderError.Scope.LOGIN,
          message = "Api Key must not be empty or null"
        ), callback
      )
    }

    // `or` evaluates both sides, and either condition rejects the login; streamUserId is already
    // empty whenever the type is unknown.
    if (client.streamUserId.isEmpty() or client.streamUserType.isUnknown) {
      debug("UserId is empty or UserType is unknown")
      return dispatchCallbackOnError(
        ChatProviderError(
          scope = ChatProviderError.Scope.LOGIN,
          message = "UserId is empty or unknown UserType"
        ), callback
      )
    }

    // The SDK client is built before config, whose push registration relies on it, and before
    // connectUser.
    internalLogin(client)

    config(
      StreamConfig.create(client.streamApiKey, client.streamUserPushToken)
    )

    // Raw id plus type let user.id rebuild the prefixed form: raw "42" as WORKER becomes
    // "worker-42" for the SDK user.
    user = User(
      _id = client.streamUserIdRaw,
      name = client.streamUserName,
      avatar = client.streamUserImage,
      type = client.streamUserType
    )

    val streamUser = io.getstream.chat.android.client.models.User(
      id = user.id,
      name = user.name,
      image = user.avatar
    )

    connectUser(client, streamUser, callback)
  }

  /**
   * In dev mode the SDK issues a token for the user id, which is empty when no SDK client exists;
   * otherwise the token comes from the token server on a background thread.
   */
  private fun connectUser(client: Client, streamUser: io.getstream.chat.android.client.models.User, callback: (Result<Boolean>) -> Unit) {
    if (isDev) {
      val issuedToken = provider?.getUserToken(streamUser.id) ?: ""
      connectUser(streamUser, issuedToken, callback)
    } else {
      async {
        val token = client.streamUserToken
        val bearerToken = "Bearer $token"

        // The stored user token goes in as a Bearer credential, and the body names the prefixed
        // user id.
        val headers = mapOf("Authorization" to bearerToken)
        val parameters = mapOf("userId" to client.streamUserId)

        HttpHelper.post(client.streamTokenProviderUrl, headers, parameters) { response ->
          if (response.exceptionOrNull() == null) {
            // A successful response is taken as a JSON string whose "token" field is the token
            // used to connect; a non-JSON body or a missing field ends in the JSONException
            // branch.
            val encryptedToken = response.getOrThrow() as String
            try {
              val json = JSONObject(encryptedToken)
              val decryptedToken = json.getString("token")

              debug("Received Token")

              connectUser(streamUser, decryptedToken, callback)
            } catch (e: JSONException) {
              chatStatus = ChatStatus.ERROR
              dispatchCallbackOnError(
                ChatProviderError(
                  scope = ChatProviderError.Scope.LOGIN,
                  message = "Error parsing response: $encryptedToken"
                ), callback
              )
            }
          } else {
            // Every transport failure is reported as "No connection", whatever its cause.
            chatStatus = ChatStatus.ERROR
            dispatchCallbackOnError(
              ChatProviderError(
                scope = ChatProviderError.Scope.LOGIN,
                message = "No connection",
              ), callback
            )
          }
        }
      }
    }
  }

  /**
   * Hands the token to the SDK through ConstantTokenProvider and reports the connect result; with
   * no SDK client it returns null and does not call back.
   */
  private fun connectUser(user: io.getstream.chat.android.client.models.User, token: String, callback: (Result<Boolean>) -> Unit): Unit? {
    return provider?.run {
      connectUser(user, ConstantTokenProvider(token))?.run {
        enqueue { result ->
          if (result.isSuccess) {
            chatStatus = ChatStatus.READY
            debug("Connected")
            callback(Result.success(true))
          }
          if (result.isFailure) {
            chatStatus = ChatStatus.ERROR
            dispatchCallbackOnError(
              ChatProviderError(
                scope = ChatProviderError.Scope.LOGIN,
                message = "Couldn't connect: ${result.error().message}"
              ), callback
            )
          }
        }
        Unit
      }
    }
  }

  /** Logs the failure and reports it to the callback with the error's cause and message. */
  private fun <TYPE> dispatchOnChatError(
    scope: ChatProviderError.Scope,
    message: String,
    error: ErrorDetails,
    callback: (Result<TYPE>) -> Unit
  ) {
    debug(message)
    // A missing cause or message becomes an empty string, so the error always carries both fields.
    val cause = error.cause?.toString() ?: ""
    val details = error.message ?: ""
    dispatchCallbackOnError(ChatProviderError(scope, message, cause, details), callback)
  }

  override fun logout(callback: (Result<Boolean>) -> Unit) {
    // The cache is invalidated even when no SDK client exists and the call reports failure.
    database.invalidate()
    provider?.run {
      disconnect()
      // With provider and client cleared, the next login builds and connects from scratch, and the
      // other operations report NotInitializedException until then.
      this@StreamChatProvider.provider = null
      this@StreamChatProvider.client = null
      chatStatus = ChatStatus.NOT_INIT
      debug("Disconnected")
      callback(Result.success(true))
    } ?: callback(Result.failure(NotInitializedException))
  }

  override fun join(chat: Chat, users: List<User>, callback: (Result<List<User>>) -> Unit) {
    if (!isChatValid(chat, ChatProviderError.Scope.JOIN, callback)) {
      return
    }
    provider?.run {
      channel("messaging", chat.id)?.run {
       // Members are added by prefixed id, the same form that is compared with the returned
       // members below.
       addMembers(users.map { it.id }).enqueue { result ->
          if (result.isSuccess) {
            val channel = result.data()
            // Succeeds only if every requested user is now a member of the channel. Otherwise the
            // error is reported under the LOGIN scope.
            if (users.all { joined -> channel.members.any { it.userId == joined.id } }) {
              debug("Users joined")
              callback(Result.success(users))
            } else {
              dispatchCallbackOnError(
                ChatProviderError(
                  scope = ChatProviderError.Scope.LOGIN,
                  message = "Couldn't join to chat",
                ), callback
              )
            }
          }
          if (result.isFailure) {
            dispatchOnChatError(
              ChatProviderError.Scope.LOGIN,
              "Couldn't join to chat",
              result.error(),
              callback
            )
          }
        }
        Unit
      }
    } ?: callback(Result.failure(NotInitializedException))
  }

  override fun send(chat: Chat, message: Message, callback: (Result<Message>) -> Unit) {
    if (!isChatValid(chat, ChatProviderError.Scope.SEND, callback)) {
      return
    }
    // Runs off the caller's thread. The message is first reported as sending, if the chat already
    // has a cached list, and then as sent or error once the SDK answers; each state is merged into
    // the cache, dispatched and passed to the callback.
    async {
      val sendingMessage = message.setAsSending()
      // When no list is cached for this chat, the sending state is neither stored nor reported, so
      // the first callback carries the final outcome.
      database.get(chat.id).let {
        if (it != null) {
          // The cache is read again inside the lock, so a write from another thread between get
          // and put is merged in and not overwritten.
          synchronized(database) { database.put(chat.id, (database.get(chat.id) ?: it).merge(sendingMessage)) }
          dispatch(ChatCallback.MessageChatCallback(chat, sendingMessage))
          callback(Result.success(sendingMessage))
        }
      }

      // Read after the put above; the final merge uses it only when the cache holds no list then.
      val sendingMessages = database.get(chat.id) ?: listOf()
      provider?.run {
        channel("messaging", chat.id)?.run {
          sendMessage(message.toStreamMessage())?.run {
            enqueue { result ->
              if (result.isSuccess) {
                debug("Message sent")
                // The sent version is rebuilt from the server's copy, so it carries the server's
                // id and creation time.
                val sentMessage = result.data().toMessage().setAsSent()

                synchronized(database) { database.put(chat.id, (database.get(chat.id) ?: sendingMessages).merge(sentMessage)) }
                dispatch(ChatCallback.MessageChatCallback(chat, sentMessage))
                callback(Result.success(sentMessage))
              }
              if (result.isFailure) {
                debug("Message failed")

                // The error version is built from the original message, not from the sending copy.
                val errorMessage = message.setAsError()

                synchronized(database) { database.put(chat.id, (database.get(chat.id) ?: sendingMessages).merge(errorMessage)) }
                dispatch(ChatCallback.MessageChatCallback(chat, errorMessage))
                callback(Result.success(errorMessage))

                dispatchOnChatError(
                  ChatProviderError.Scope.SEND,
                  "Couldn't send message",
                  result.error(),
                  callback
                )
              }
            }
            Unit
          }
        }
      } ?: callback(Result.failure(NotInitializedException))
    }
  }

  override fun typing(chat: Chat): Boolean {
    if (!chat.isValid()) {
      debug("Chat credentials not valid")
      return false
    }
    provider?.run {
      channel("messaging", chat.id)?.run {
        // enqueue runs the keystroke call off the caller's thread.
        keystroke()?.enqueue { }
      }
    }
    // Any valid chat returns true, even when no SDK client exists and no keystroke is sent.
    return true
  }

  override fun fetch(chat: Chat, request: ChatRequest, count: Int, callback: (Result<List<Message>>) -> Unit) {
    if (!isChatValid(chat, ChatProviderError.Scope.FETCH, callback)) {
      return
    }

    // The cached part is answered first and on the caller's thread, with an empty list when
    // nothing is cached; a non-local request then calls back a second time.
    val messages = database.get(chat.id)
    // Returns up to the last count cached messages: with 50 cached and count 20, messages 31 to
    // 50 come back. Count 0 reports an empty list, and a negative count throws.
    messages?.takeLast(count)?.let {
      debug("Some messages fetched locally")
      ChatCallback.FetchChatCallback(chat = chat, count = it.size, messages = it).run {
        dispatch(this)
        callback(Result.success(it))
      }
    } ?: callback(Result.success(listOf()))

    if (!request.isLocal()) {
      val options = OptionsBuilder().build()
      // Without an SDK client, the non-local branch reports NotInitializedException after the
      // cached answer has already gone out.
      provider?.getChannelEvents("messaging", chat.id, options)?.run {
        enqueue { result ->
          if (result.isSuccess) {
            debug("Some messages fetched remotely")
            // The cache is read when the answer arrives, so messages sent in the meantime take
            // part in the FULL merge.
            val localMessages = database.get(chat.id) ?: listOf()
            val remoteMessages = result.data().messages.map { it.toMessage().setAsSent() }
            // REMOTE replaces the cache with the server's messages and FULL merges those into the
            // cached ones; either list passes through isStillSendingSetAsError before it is stored
            // and reported.
            val messages = when (request) {
              ChatRequest.REMOTE -> remoteMessages
              ChatRequest.FULL -> localMessages.merge(remoteMessages)
              else -> throw IllegalArgumentException()
            }.isStillSendingSetAsError()

            database.put(chat.id, messages)

            ChatCallback.FetchChatCallback(chat = chat, count = messages.size, messages = messages).run {
              dispatch(this)
              callback(Result.success(messages))
            }
          }

          if (result.isFailure) {
            dispatchOnChatError(
              ChatProviderError.Scope.FETCH,
              "Couldn't fetch any message remotely",
              result.error(),
              callback
            )
          }
        }
        Unit
      } ?: callback(Result.failure(NotInitializedException))
    }
  }

  override fun unconsumedCount(chat: Chat, callback: (Result<Long>) -> Unit) {
    if (!isChatValid(chat, ChatProviderError.Scope.UNCONSUMED, callback)) {
      return
    }
    val options = OptionsBuilder()
      .build()
    provider?.getChannelEvents(
      "messaging",
      chat.id,
      options
    )?.run {
      enqueue { result ->
        if (result.isSuccess) {
          val channel = result.data()
          // Listeners get an unread count of 0, while the callback gets the channel's unread
          // count, or 0 when the SDK has none.
          dispatch(ChatCallback.UnreadChatCallback(chat, 0))
          callback(Result.success(channel.unreadCount?.toLong() ?: 0L))
        }
        if (result.isFailure) {
          dispatchOnChatError(
            ChatProviderError.Scope.UNCONSUMED,
            "Couldn't get unconsumed message count",
            result.error(),
            callback
          )
        }
      }
      Unit
    } ?: callback(Result.failure(NotInitializedException))
  }

  override fun allConsumed(chat: Chat, callback: (Result<Boolean>) -> Unit) {
    if (!isChatValid(chat, ChatProviderError.Scope.ALL_CONSUMED, callback)) {
      return
    }
    // The chain stops at the first null, so a missing SDK client or a null call both end in
    // NotInitializedException.
    provider?.channel("messaging", chat.id)?.markRead()?.run {
      enqueue { result ->
        if (result.isSuccess) {
          debug("All messages marked as consumed")
          callback(Result.success(true))
        }
        if (result.isFailure) {
          dispatchOnChatError(
            ChatProviderError.Scope.ALL_CONSUMED,
            "Couldn't mark any message as consumed",
            result.error(),
            callback
          )
        }
      }
      Unit
    } ?: callback(Result.failure(NotInitializedException))
  }

  override fun close(chat: Chat, callback: (Result<Boolean>) -> Unit) {
    if (!isChatValid(chat, ChatProviderError.Scope.CLOSE, callback)) {
      return
    }
    // Closing deletes the whole channel through the SDK.
    provider?.channel("messaging", chat.id)?.delete()?.run {
      enqueue { result ->
        if (result.isSuccess) {
          debug("Chat closed")
          callback(Result.success(true))
        }
        if (result.isFailure) {
          dispatchOnChatError(
            ChatProviderError.Scope.CLOSE,
            "Couldn't delete chat",
            result.error(),
            callback
          )
        }
      }
      Unit
    } ?: callback(Result.failure(NotInitializedException))
  }

  override fun payload(data: Map<String, String>): PayLoad {
    return try {
      // The push data is wrapped in a Firebase RemoteMessage so that the Stream push manager can
      // judge it.
      val remoteMessage =
        RemoteMessage.Builder("stream")
          .setData(data)
          .build()
      // When the push manager accepts the message, the payload carries channel_id and message_id,
      // each empty when absent; any other outcome, including an IllegalStateException, gives
      // UNKNOWN.
      if (FirebasePushManager.handleRemoteMessage(remoteMessage)) {
        return PayLoad(
          type = PayLoad.Type.NEW_MESSAGE,
          chat = Chat(
            _id = data["channel_id"] ?: ""
          ),
          message = Message(
            id = data["message_id"] ?: ""
          )
        )
      }
      PayLoad(PayLoad.Type.UNKNOWN)
    } catch (e: IllegalStateException) {
      PayLoad(PayLoad.Type.UNKNOWN)
    }
  }

  override fun status(): ChatStatus {
    return chatStatus
  }

  override fun comm(comm: ChatProviderComm) {
    // The comm value reaches listeners unchanged.
    dispatch(ChatCallback.CommCallback(comm))
  }

  override fun sendImage(chat: Chat, image: Any, callback: (Result<Message>) -> Unit) {
    if (!isChatValid(chat, ChatProviderError.Scope.SEND, callback)) {
      return
    }

    // Only a Uri is accepted. It is copied to a cache file and uploaded, and the returned URL is
    // sent through send as a text-less media message from the owner, which then drives the
    // callback.
    if (image is Uri) {
      // If copying fails, uriToFile returns a File named "not valid" instead of throwing, and that
      // file is what gets uploaded.
      val file = with(StreamUtils) { context.uriToFile(image) }
      provider?.channel("messaging", chat.id)?.sendImage(file)?.run {
        enqueue { result ->
          if (result.isSuccess) {
            send(
              chat,
              Message(
                author = owner().id,
                message = "",
                media = result.data(),
                date = Date()
              ),
              callback
            )
          }
          if (result.isFailure) {
            dispatchOnChatError(
              ChatProviderError.Scope.SEND,
              "Couldn't upload image",
              result.error(),
              callback
            )
          }
        }
        Unit
      } ?: callback(Result.failure(NotInitializedException))
    } else {
      dispatchCallbackOnError(
        ChatProviderError(
          scope = ChatProviderError.Scope.SEND,
          message = "Format not supported"
        ), callback
      )
    }
  }

  /**
   * Runs block on a background thread from a cached thread pool created for this call.
   */
  private fun async(block: () -> Unit) {
    Executors
      .newCachedThreadPool()
      .submit { block() }
  }
}
