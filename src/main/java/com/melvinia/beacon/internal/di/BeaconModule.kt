/*
 * Builds the help-desk SDK's object graph as a Koin module: settings and the HTTP stack, the REST
 * and chat clients, the in-memory chat store, the realtime Pusher wiring, and the use cases and
 * reducers that screens resolve. single definitions are created once on first get and then shared,
 * so the chat store, datastores, Pusher client and realtime handlers keep state across screens.
 * factory definitions give a fresh instance on every get. Each get() is resolved by the type of
 * the constructor parameter it fills, so a type missing from the graph fails only when something
 * first resolves it. BeaconApiSettings is read only when the objects that use it are first
 * created.
 */
package com.melvinia.beacon.internal.di

import android.content.Context
import androidx.core.content.ContextCompat
import com.melvinia.beacon.internal.core.model.BeaconArticlesSuggestionConverter
import com.melvinia.beacon.internal.data.remote.BeaconUiApiService
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatApiService
import com.melvinia.beacon.internal.presentation.ui.article.ArticleReducer
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationReducer
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsReducer
import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer
import com.melvinia.beacon.internal.presentation.ui.navigate.CustomNavigateReducer
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageReducer
import com.melvinia.beacon.internal.presentation.ui.reply.ComposeReplyReducer
import com.melvinia.beacon.ui.R
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import unnamed.ApiJson
import unnamed.ArticleRepository
import unnamed.ArticleSuggestionsUseCase
import unnamed.AttachmentHelper
import unnamed.BeaconApiClient
import unnamed.BeaconColors
import unnamed.BeaconDatastore
import unnamed.BeaconInterceptor
import unnamed.BeaconRepository
import unnamed.UserAgentInterceptor
import com.melvinia.beacon.internal.core.util.DeviceInformation
import com.melvinia.beacon.internal.core.util.SDKInformation
import unnamed.ClearConversationNotificationUseCase
import unnamed.ConversationsRepository
import unnamed.CreateConversationUseCase
import unnamed.DownloadThreadAttachmentUseCase
import unnamed.DraftStore
import unnamed.GetConversationThreadsUseCase
import unnamed.GetConversationUseCase
import unnamed.GetConversationsUseCase
import unnamed.IdentifyCustomerUseCase
import unnamed.LoadMessageFormUseCase
import unnamed.MarkConversationThreadAsReadUseCase
import unnamed.PushSubscriptionDelegate
import unnamed.SaveDraftMessageFormUseCase
import unnamed.SendMessageUseCase
import unnamed.SendReplyUseCase
import unnamed.SetEmailForConversationsUseCase
import unnamed.ShowPreviousMessagesUseCase
import unnamed.TimelineTracker
import unnamed.ChatAvailabilityChecker
import unnamed.ChatDatastore
import unnamed.ChatState
import unnamed.ChatStatusProvider
import unnamed.CookiePersister
import unnamed.DocsCookieStore
import unnamed.EndChatViewModel
import unnamed.AndroidNotifications
import unnamed.ConversationNotificationHelper
import unnamed.ConversationNotifier
import unnamed.ExternalLinkHandler
import unnamed.GetArticleDetailsUseCase
import unnamed.GetConfigUseCase
import unnamed.NavigateUseCase
import unnamed.HomeInitUseCase
import unnamed.OpenLinkUseCase
import unnamed.RateArticleUseCase
import unnamed.RemoteApiClient
import unnamed.SearchArticlesUseCase
import unnamed.SharedPrefsBeaconSettings
import com.melvinia.beacon.internal.data.local.db.AttachmentDao
import com.melvinia.beacon.internal.data.local.db.ChatDb
import com.melvinia.beacon.internal.data.local.db.ChatEnvelopeDAO
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.local.db.UnfurledMediaDao
import com.melvinia.beacon.internal.data.local.db.UserDao
import com.melvinia.beacon.internal.data.realtime.ChatEventSynchronizerService
import com.melvinia.beacon.internal.data.realtime.MessageCountChecker
import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.melvinia.beacon.internal.data.realtime.RealtimeEventParser
import com.melvinia.beacon.internal.data.realtime.pusher.PusherAuthorizer
import com.melvinia.beacon.internal.data.realtime.pusher.PusherPresenceChannelEventListener
import com.melvinia.beacon.internal.data.realtime.pusher.PusherPrivateChannelEventListener
import com.melvinia.beacon.internal.data.realtime.pusher.PusherService
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.presentation.ui.chat.ChatReducer
import com.melvinia.beacon.internal.presentation.ui.chat.header.ChatHeaderReducer
import com.melvinia.beacon.internal.presentation.ui.chat.header.ChatHeaderViewState
import unnamed.AgentState
import unnamed.ChatHeaderEvent
import unnamed.RatingViewModel
import unnamed.nameOfAlt
import com.melvinia.beacon.internal.presentation.ui.chat.rating.ChatRatingReducer
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.AgentReplyPushHandler
import unnamed.AgentTypingUseCase
import unnamed.ChatEndedPushHandler
import unnamed.ChatNotificationDisplayer
import unnamed.InactivityPushHandler
import unnamed.NotificationFactory
import unnamed.PushNotificationHandler
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivityForegroundStatusMonitor
import unnamed.ChatEventLimit
import unnamed.ChatEventMapper
import unnamed.ChatEventRepository
import unnamed.ChatInitializer
import unnamed.ChatRepository
import unnamed.ChatUserRepository
import unnamed.ChatValidateEmailUseCase
import unnamed.ClearChatNotificationUseCase
import unnamed.CreateChatUseCase
import unnamed.CustomerTypingUseCase
import unnamed.DownloadAttachmentUseCase
import unnamed.HelpBotMessenger
import unnamed.HelpBotTypingUseCase
import unnamed.InitChatFromCacheUseCase
import unnamed.InitChatFromRemoteUseCase
import unnamed.MessageAddedUseCase
import unnamed.MessageCountCheckerUseCase
import unnamed.MessageUpdatedUseCase
import unnamed.MviCoroutineConfig
import unnamed.PusherAuthenticator
import unnamed.RateChatUseCase
import unnamed.RefreshEventsUseCase
import unnamed.RemoveChatDataUseCase
import unnamed.SaveLineItemUseCase
import unnamed.ScopeOwner
import unnamed.SendAttachmentUseCase
import unnamed.SendChatMessageUseCase
import unnamed.SendChatToServerUseCase
import unnamed.StartChatUseCase
import unnamed.UploadEventsPostChatCreationUseCase
import unnamed.UserEndsChatUseCase
import unnamed.UuidIdGenerator

/**
 * Where the help-desk SDK connects: the REST API's base URL and the realtime (Pusher) host and port.
 * The system properties beacon.api.url, beacon.pusher.host and beacon.pusher.port override them;
 * runs and tests point them at the local stub servers.
 */
object BeaconApiSettings {
    /**
     * Read on every access, but the Retrofit single reads it only once, so a change made after the
     * first API object exists has no effect.
     */
    val baseUrl: String
        get() = System.getProperty("beacon.api.url") ?: "https://d3hb14vkzrxvla.cloudfront.net/v1/"
    /**
     * null leaves Pusher's own default host, port and TLS setting in place.
     */
    val pusherHost: String?
        get() = System.getProperty("beacon.pusher.host")
    /**
     * An unset or non-numeric value gives 443, and the port is applied only when pusherHost is
     * set.
     */
    val pusherPort: Int
        get() = System.getProperty("beacon.pusher.port")?.toIntOrNull() ?: 443
    val pusherKey: String
        get() = System.getProperty("beacon.pusher.key") ?: "beacon"
}

/**
 * The help-desk SDK's own definitions; com.melvinia.beacon.a loads them into the app's Koin.
 */
internal val beaconModule = module {
    // Bound under the BeaconDatastore interface so other definitions can get it by that type. It
    // is backed by a private SharedPreferences file.
    single<BeaconDatastore> {
        SharedPrefsBeaconSettings(androidContext().getSharedPreferences("com.melvinia.beacon.prefs", Context.MODE_PRIVATE))
    }
    single { ChatDatastore(androidContext()) }
    single { ChatState(get()) }
    // Application interceptors run in the order they are added, so BeaconInterceptor sees each
    // request before UserAgentInterceptor. Both Retrofit services share this client and its
    // 20-second read timeout. DeviceInformation and SDKInformation are built here directly rather
    // than taken from Koin.
    single {
        OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(BeaconInterceptor(get()))
            .addInterceptor(UserAgentInterceptor(get(), DeviceInformation(), SDKInformation()))
            .build()
    }
    // Uses the Moshi instance from ApiJson.parser, so the REST and chat services share one set of
    // JSON adapters.
    single {
        Retrofit.Builder().baseUrl(BeaconApiSettings.baseUrl).client(get())
            .addConverterFactory(MoshiConverterFactory.create(ApiJson.parser.moshi)).build()
    }
    // Both services are created from this one Retrofit, so they share its base URL, client and
    // converter.
    single { get<Retrofit>().create(BeaconUiApiService::class.java) }
    single { get<Retrofit>().create(ChatApiService::class.java) }
    single { CookiePersister(DocsCookieStore(androidContext())) }
    single { AttachmentHelper(androidContext()) }
    single { BeaconArticlesSuggestionConverter() }
    // Bound as BeaconApiClient, which is the type ChatApiClient asks for when it needs an
    // anonymous chat token.
    single<BeaconApiClient> { RemoteApiClient(get(), get(), get(), get(), get()) }
    single { ChatApiClient(get(), get(), get(), get(), get()) }
    single { BeaconRepository(get(), get()) }
    single { ArticleRepository(get()) }
    single { ChatStatusProvider(androidContext()) }
    single { EndChatViewModel(androidContext()) }
    // A factory, so each get builds a new displayer.
    factory { ChatNotificationDisplayer(androidContext(), get()) }
    factory { ConversationNotifier(androidContext(), ConversationNotificationHelper(androidContext(), get()), get(), AndroidNotifications(androidContext())) }
    // The colors are resolved once against the application context on first use, then kept for the
    // life of the container.
    single {
        val brand = ContextCompat.getColor(androidContext(), R.color.hs_beacon_brand)
        val onBrand = ContextCompat.getColor(androidContext(), R.color.hs_beacon_on_brand)
        BeaconColors(brand, onBrand, ContextCompat.getColor(androidContext(), R.color.hs_beacon_text))
    }
    factory { ExternalLinkHandler(androidContext()) }
    factory { ArticleSuggestionsUseCase(get(), get(), get()) }
    factory { HomeInitUseCase(get(), get()) }
    factory { SearchArticlesUseCase(get()) }
    factory { GetConfigUseCase(get()) }
    factory { ChatAvailabilityChecker(get(), get()) }
    factory { GetArticleDetailsUseCase(get()) }
    factory { RateArticleUseCase(get()) }
    factory { OpenLinkUseCase() }
    factory { HomeReducer(get(), get(), get(), get(), get(), get()) }
    factory { CustomNavigateReducer(NavigateUseCase(get(), get())) }
    factory { ArticleReducer(get(), get(), get(), get(), get()) }
    // A single, so one tracker is shared by everything that resolves it; DraftStore below is
    // likewise shared.
    single { TimelineTracker() }
    single { DraftStore(androidContext(), ApiJson.parser) }
    factory { PushSubscriptionDelegate(get(), get()) }
    factory { IdentifyCustomerUseCase(get(), get()) }
    factory { CreateConversationUseCase(get(), get(), get(), get(), get()) }
    factory { LoadMessageFormUseCase(get(), get()) }
    factory { SendMessageUseCase(get(), get(), get()) }
    factory { SaveDraftMessageFormUseCase(get()) }
    // The first constructor argument comes from the parameters the caller passes when resolving,
    // so resolving without parameters fails.
    factory { params -> SendMessageReducer(params.get(), get(), get(), get(), get(), get()) }
    factory { ConversationsRepository(get()) }
    factory { GetConversationsUseCase(get()) }
    factory { ShowPreviousMessagesUseCase(get(), get()) }
    factory { SetEmailForConversationsUseCase(get(), get()) }
    factory { ConversationsReducer(get(), get()) }
    factory { GetConversationUseCase(get()) }
    factory { GetConversationThreadsUseCase(get()) }
    factory { MarkConversationThreadAsReadUseCase(get()) }
    factory { DownloadThreadAttachmentUseCase(get(), get()) }
    factory { ClearConversationNotificationUseCase(androidContext()) }
    factory { ConversationReducer(get(), get(), get(), get(), get(), get(), get()) }
    factory { SendReplyUseCase(get(), get()) }
    factory { ComposeReplyReducer(get(), get(), get(), get()) }
    // One ChatDb per Koin container. Every DAO below wraps this same instance, so all their writes
    // publish to one LiveData.
    single { ChatDb() }
    single { ChatEventDao(get()) }
    single { AttachmentDao(get()) }
    single { UnfurledMediaDao(get()) }
    single { ChatEnvelopeDAO(get()) }
    single { UserDao(get()) }
    single { ChatEventMapper() }
    single { UuidIdGenerator() }
    single { ChatErrorHandler(get()) }
    // The coroutine scope runs on the main dispatcher, is created once and is shared, and its
    // ScopeOwner is an empty anonymous object.
    single { MviCoroutineConfig(object : ScopeOwner {}, CoroutineScope(Dispatchers.Main)) }
    single { ChatUserRepository(get(), get()) }
    single { ChatEventRepository(get(), get(), get(), get(), get(), get(), get()) }
    single { ChatRepository(get(), get(), get(), get(), get()) }
    single { HelpBotMessenger(get(), get(), get()) }
    factory { StartChatUseCase(get(), get()) }
    factory { MessageAddedUseCase(get(), get()) }
    factory { MessageUpdatedUseCase(get()) }
    single { AgentTypingUseCase(get(), get(), get()) }
    // The parser is built inline from ApiJson.parser rather than taken from Koin.
    single { RealtimeEventHandler(get(), RealtimeEventParser(ApiJson.parser), get(), get(), get(), get(), get(), get(), get()) }
    // The authorizer is built inline around a PusherAuthenticator, and this same instance goes
    // into the Pusher options below.
    single { PusherAuthorizer(PusherAuthenticator(get(), ApiJson.parser)) }
    single {
        // With a host override, the host, websocket port and a non-TLS connection are set. Without
        // one, only the key and authorizer are set.
        Pusher(BeaconApiSettings.pusherKey, PusherOptions().setAuthorizer(get<PusherAuthorizer>()).apply {
            BeaconApiSettings.pusherHost?.let { setHost(it).setWsPort(BeaconApiSettings.pusherPort).setUseTLS(false) }
        })
    }
    // Both channel listeners are built inline, one per channel kind, and each gets its one
    // dependency from Koin.
    single {
        PusherService(get(), PusherPresenceChannelEventListener(get()), PusherPrivateChannelEventListener(get()), get(), get(), ApiJson.parser)
    }
    factory { RefreshEventsUseCase(get(), get(), get()) }
    // A single, so one count checker and its use case last as long as the container.
    single { MessageCountChecker(MessageCountCheckerUseCase(get(), get(), get()), get()) }
    single { ChatEventSynchronizerService(get(), get()) }
    factory { SendChatToServerUseCase(get(), get(), get(), get()) }
    factory { UploadEventsPostChatCreationUseCase(get(), get(), get()) }
    factory { CreateChatUseCase(get(), get(), get(), get(), get(), get()) }
    // Each ChatInitializer gets its own cache and remote init use cases, built inline.
    factory { ChatInitializer(InitChatFromCacheUseCase(get(), get(), get(), get(), get()),
        InitChatFromRemoteUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get())) }
    factory { SendChatMessageUseCase(get(), get(), get(), get(), get()) }
    factory { SendAttachmentUseCase(get(), get(), get(), get()) }
    factory { RemoveChatDataUseCase(get(), get(), get()) }
    factory { UserEndsChatUseCase(get(), get()) }
    factory { CustomerTypingUseCase(get(), get()) }
    factory { HelpBotTypingUseCase(get()) }
    factory { ChatValidateEmailUseCase(get()) }
    factory { DownloadAttachmentUseCase(get(), get(), get(), get()) }
    factory { ClearChatNotificationUseCase(androidContext()) }
    factory { SaveLineItemUseCase(get(), get()) }
    // Arguments are positional: the string "ChatReducer" and a new ChatEventLimit sit at their
    // places, and every other argument is resolved by the type of the parameter it fills.
    factory {
        ChatReducer(get(), "ChatReducer", get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), ChatEventLimit(), get(), get(), get())
    }
    factory { ChatHeaderReducer(get(), get()) }
    // Resolving RatingViewModel with the CV_CHAT_HEADER qualifier returns a fresh
    // ChatHeaderReducer from the factory above.
    factory<RatingViewModel<AgentState, ChatHeaderViewState, ChatHeaderEvent>>(nameOfAlt("CV_CHAT_HEADER")) { get<ChatHeaderReducer>() }
    // RateChatUseCase is built inline here and is not registered elsewhere in this module.
    factory { ChatRatingReducer(get(), RateChatUseCase(get())) }
    // A single, so every part of the SDK reads the same foreground state.
    single { ChatActivityForegroundStatusMonitor() }
    // Builds its own ChatNotificationDisplayer the same way as the factory above, and every get
    // creates a new handler tree.
    factory {
        PushNotificationHandler(NotificationFactory(), AgentReplyPushHandler(ChatNotificationDisplayer(androidContext(), get()), get(), get(), get()),
            InactivityPushHandler(get(), get()), ChatEndedPushHandler(get(), get()))
    }
}
