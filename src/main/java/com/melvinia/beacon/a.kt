package com.melvinia.beacon

import com.melvinia.beacon.internal.di.beaconModule
import com.melvinia.beacon.model.BeaconConfigOverrides
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import unnamed.BeaconApiClient
import unnamed.BeaconDatastore
import unnamed.Timber

/**
 * The help-desk SDK's public entry, under the short name the app calls it by: a().d(beaconId)
 * .e(debug).c() sets the beacon up; f/e/l identify the customer and add attributes, j lays the
 * app's overrides over the served config, h logs out and k registers the push token. The SDK's
 * definitions are loaded into the app's Koin on first use.
 */
object a {

    class Builder internal constructor() {
        private var beaconId = ""
        private var debug = false

        fun d(beaconId: String) = apply { this.beaconId = beaconId }
        fun e(debug: Boolean) = apply { this.debug = debug }

        /**
         * Stores the beacon id (a new id drops the old beacon's config) and the log switch.
         */
        fun c() {
            datastore.beaconId = beaconId
            datastore.logsEnabled = debug
        }
    }

    @Volatile
    private var loaded = false

    internal val datastore: BeaconDatastore
        get() = koin().get()

    /**
     * The app's Koin with the SDK's definitions in it.
     */
    @Synchronized
    internal fun koin(): org.koin.core.Koin {
        if (!loaded) {
            loadKoinModules(beaconModule)
            loaded = true
        }
        return GlobalContext.get()
    }

    /**
     * Forgets that the definitions were loaded, for a Koin started anew.
     */
    @Synchronized
    internal fun reset() {
        loaded = false
    }

    fun a(): Builder = Builder()

    /**
     * Identifies the customer by email and name.
     */
    fun f(email: String, name: String?) = datastore.login(email, name)

    fun e(key: String, value: String?) {
        datastore.userAttributes = datastore.userAttributes + (key to value.orEmpty())
    }

    fun l(sessionAttributes: Map<String, String>) {
        datastore.sessionAttributes = sessionAttributes
    }

    fun j(overrides: BeaconConfigOverrides) = datastore.setConfigOverrides(overrides)

    fun h() = datastore.logout()

    /**
     * Keeps the push token and registers it with the help desk in the background.
     */
    fun k(token: String) {
        datastore.pushToken = token
        val apiClient = koin().get<BeaconApiClient>()
        GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> Timber.w(e, "Push token not registered") }) {
            datastore.isPushTokenRegistered = apiClient.registerPushToken(token)
        }
    }
}
