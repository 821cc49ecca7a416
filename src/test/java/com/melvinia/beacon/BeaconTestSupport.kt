package com.melvinia.beacon

import android.app.Application
import android.os.Looper
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.HelpDeskServer

/**
 * The help-desk SDK set up as the app sets it up (Koin with the app context, the beacon id), against
 * a fresh help-desk stub server.
 */
object BeaconTestSupport {
    fun start(): HelpDeskServer {
        val server = HelpDeskServer.start()
        System.setProperty("beacon.api.url", server.url)
        System.setProperty("beacon.pusher.host", "127.0.0.1")
        System.setProperty("beacon.pusher.port", server.pusher.port.toString())
        val app = RuntimeEnvironment.getApplication() as Application
        startKoin { androidContext(app) }
        a.a().d("beacon-1").e(false).c()
        return server
    }

    fun stop(server: HelpDeskServer) {
        stopKoin()
        a.reset()
        server.stop()
    }

    /** Runs the main looper until [condition] holds, for up to ten seconds. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }
}
