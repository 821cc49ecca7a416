/*
 * Starts the Koin container, registers an activity lifecycle tracker, then runs a fixed sequence
 * of SDK, analytics, chat and integration setup steps, all from onCreate. The injected fields are
 * looked up lazily from Koin, so they can be read only after startDi has run, and initSdks depends
 * on that ordering. The lazily built notifier is shared: initSession adds it to the session
 * manager's trackers and initIntegrations registers the same instance. onCreate sets a static
 * instance reference first, and getInstance returns it.
 */
package com.syvolix.client

import android.annotation.SuppressLint
import android.content.Context
import androidx.multidex.MultiDexApplication
import com.rennevio.chat.ChatCallback
import com.rennevio.chat.ChatProvider
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import unnamed.ActivityTracker
import unnamed.AlgoliaInsightsTracker
import unnamed.AnalyticsEvent
import unnamed.AnalyticsManager
import unnamed.AnalyticsProperty
import unnamed.AppLogger
import unnamed.AppSettings2
import unnamed.BeaconHelper
import unnamed.ChatClientFactory
import unnamed.CoreIntegration
import unnamed.CouponManager
import unnamed.DefaultLogger
import unnamed.DevLog
import unnamed.IntegrationRegistry
import unnamed.LoginTask
import unnamed.MParticleAnalytics
import unnamed.Money
import unnamed.TrackingIntegration
import unnamed.appModules
import unnamed.runIf

public class App : MultiDexApplication() {
    /**
     * Built from apiService the first time it is read. initSession reads it first, so the tracker
     * list and the later integration registry receive the same object.
     */
    private val notifier: MParticleAnalytics by lazy { MParticleAnalytics(this@App.apiService) }

    /**
     * Koin looks these up on first access, not at construction, so they work even though the
     * container is only started inside onCreate.
     */
    private val apiService: AppSettings2 by inject()

    private val sessionManager: AnalyticsManager<Context> by inject()

    private val chatProvider: ChatProvider by inject()

    private val chatRepository: LoginTask by inject()

    public companion object {
        private var instance: App? = null

        // Throws NullPointerException if called before onCreate has assigned instance.
        public fun getInstance(): App {
            return instance!!
        }
    }

    private fun initChat() {
        // Turns chat events into analytics: a sent message becomes an event, a fetch updates a
        // message-count property, and an error is only written to the log.
        val chatCallback: (ChatCallback) -> Unit = { chat ->
            if (chat is ChatCallback.MessageChatCallback) {
                // Reports the message index plus one as a Long, so a message at index 0 is tracked
                // as 1.
                sessionManager.trackEvent(AnalyticsEvent.SendChatMessageEvent(chat.chat.rawId, chat.message.index + 1L))
            } else if (chat is ChatCallback.FetchChatCallback) {
                sessionManager.setProperty(AnalyticsProperty.ChatMessageCount(chat.chat.rawId, chat.count))
            } else if (chat is ChatCallback.ErrorChatCallback) {
                DevLog.info(chat, chat.error.providerCode, chat.error.providerMessage, chat.error.scope.value)
            }
        }
        // Chat login is attempted only when apiService holds a non-empty push token, while the
        // listener below is added either way.
        runIf(this@App.apiService.pushToken.isNotEmpty()) {
            val client = ChatClientFactory.createClient(this@App.apiService)
            // ChatInitLogger is passed as the callback of the login request. When invoked, it
            // writes a debug log line.
            this@App.chatRepository.requestLogin(client, ChatInitLogger)
        }
        this@App.chatProvider.addListener(chatCallback)
    }

    private fun initIntegrations() {
        IntegrationRegistry.register(listOf(CoreIntegration, CouponManager, BeaconHelper, TrackingIntegration, this@App.notifier))
    }

    /**
     * Order matters here. Loggers are planted right after CoreIntegration.init and before the
     * remaining steps. initSession runs before initIntegrations, so the notifier is first created
     * while the tracker list is built.
     */
    private fun initSdks() {
        CoreIntegration.init()
        DevLog.plant(listOf(DefaultLogger(), AppLogger()))
        this@App.initAttribution()
        this@App.initSession()
        this@App.initChat()
        this@App.initRemoteConfig()
        this@App.initTracking()
        this@App.initIntegrations()
    }

    @SuppressLint("MParticleInitialization")
    public override fun onCreate() {
        super.onCreate()
        // Assigned before DI and SDK setup, so code reached from those steps can already call
        // getInstance.
        instance = this@App
        // This must run before initSdks, because every injected field used there resolves through
        // this container. Koin's startKoin throws if a container is already started.
        this@App.startDi()
        this@App.registerLifecycleCallbacks()
        this@App.initSdks()
    }

    private fun registerLifecycleCallbacks() {
        this@App.registerActivityLifecycleCallbacks(ActivityTracker)
    }

    private fun startDi(): KoinApplication {
        return startKoin {
            androidContext(this@App)
            modules(appModules())
        }
    }

    private fun initSession() {
        // Trackers are set before initialize, and the user is then identified with the name, token
        // and email held by apiService.
        sessionManager.setTrackers(listOf(this@App.notifier, AlgoliaInsightsTracker(this@App.apiService)))
        sessionManager.initialize(this@App)
        sessionManager.identify(this@App.apiService.name, this@App.apiService.token, this@App.apiService.email)
    }

    private fun initTracking() {
        TrackingIntegration.init()
    }

    private fun initAttribution() {
        CouponManager.init(this@App)
    }

    private fun initRemoteConfig() {
        BeaconHelper.setupChat(Money())
    }
}
