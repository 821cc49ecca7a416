package com.melvinia.beacon

import android.app.Application
import android.os.Looper
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.HelpDeskServer
import stubserver.StubServers

/**
 * The help-desk SDK set up as the app sets it up (Koin with the app context, the beacon id), against
 * the help-desk stub server, the one of [StubServers] (one per test JVM as the SDK's base URL is read once).
 */
object BeaconTestSupport {
    fun start(): HelpDeskServer {
        val server = StubServers.start().let { StubServers.helpDesk }
        server.pointSdkHere()
        val app = RuntimeEnvironment.getApplication() as Application
        startKoin { androidContext(app) }
        a.a().d("beacon-1").e(false).c()
        return server
    }

    fun stop() {
        stopKoin()
        a.reset()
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
