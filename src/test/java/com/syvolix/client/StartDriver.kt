package com.syvolix.client

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Collections
import com.mparticle.MParticle
import com.rennevio.chat.ChatProvider
import com.rennevio.chat.ChatStatus
import com.mparticle.SdkListener
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers
import unnamed.AppPreferences

/**
 * Runs the app under Robolectric as a device would: the stub servers run and the app's API URL setting points at
 * the local backend; screens open from intents the way the system resolves them from the manifest, and each screen
 * the app starts next is opened in turn. Every screen reached is printed and drawn to target/screens/.
 */
class StartDriver {
    val urls = StubServers.start()
    val app: Application = RuntimeEnvironment.getApplication()
    val preferences: AppPreferences = GlobalContext.get().get()
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<Activity>>()
    /** The screens opened in this run, in order. */
    val screens: List<Activity> get() = controllers.map { it.get() }

    /** What the app hands the analytics SDK in this run: the screens and events of mParticle's calls, in order. */
    val tracked get() = Companion.tracked

    init {
        preferences.apiUrl = urls.backend
        preferences.algoliaUrl = urls.backend
        tracked.clear()
        // mParticle's listener serves a release build when this property names the app (as `adb shell setprop` does).
        org.robolectric.shadows.ShadowSystemProperties.override("debug.mparticle.listener", app.packageName)
        MParticle.addListener(app, analytics)
    }

    companion object {
        private val tracked: MutableList<Any> = Collections.synchronizedList(mutableListOf())
        private val analytics = object : SdkListener() {
            override fun onApiCalled(apiName: String, objects: List<Any>, isExternal: Boolean) { tracked.addAll(objects) }
        }
    }

    /**
     * Ends this run of the app: its screens close as when the user leaves it (so what they run while shown, such as an
     * order's status timer, ends), then its chat session, its Koin container, with the SDK definitions loaded into it,
     * and its screens' event subscriptions.
     */
    fun stop() {
        controllers.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        GlobalContext.getOrNull()?.getOrNull<ChatProvider>()?.takeIf { it.status() == ChatStatus.READY }?.logout()
        screens.filter { EventBus.getDefault().isRegistered(it) }.forEach { EventBus.getDefault().unregister(it) }
        stopKoin()
        com.melvinia.beacon.a.reset()
    }

    /** The process starting again: App.onCreate with a fresh container. */
    fun restart() {
        stop()
        app.onCreate()
    }

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    fun linkIntent(link: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)

    /** Opens the activity [intent] resolves to, up to resumed. */
    fun open(intent: Intent): Activity {
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().also { controllers += it }.get()
        idle()
        draw(activity)
        return activity
    }

    /** Waits until a screen starts another, then opens that one; null when none does within [timeoutMillis]. */
    fun follow(timeoutMillis: Long = 10_000): Activity? {
        var next: Intent? = null
        await(timeoutMillis) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next?.let(::open)
    }

    /** Back on [to] once [from] has finished, as the system returns: [to] pauses, gets [from]'s result and resumes. */
    fun back(from: Activity, to: Activity) {
        check(await { from.isFinishing }) { "${from.javaClass.simpleName} did not finish" }
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(to)
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        instrumentation.callActivityOnResume(to)
        idle()
    }

    /** Opens [intent] and every screen the app goes on to; returns the last. */
    fun run(intent: Intent): Activity {
        var screen = open(intent)
        while (true) screen = follow() ?: return screen
    }

    /**
     * A returning user's launch (postal code and store set) to the main screen, then the root category's navigation
     * button tapped: the account menu it opens.
     */
    fun openAccountMenu(): unnamed.UserFragment {
        with(preferences) { postalCode = "00-950"; marketId = 1; isOnboardingExplained = true }
        run(launcherIntent())
        val main = screens.filterIsInstance<com.syvolix.client.presentation.ui.main.MainActivity>().last()
        fun fragments() = main.supportFragmentManager.fragments
        val toolbar = fragments().filterIsInstance<unnamed.ShoppingFragment>().single().requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is android.widget.ImageButton }.performClick()
        idle()
        return fragments().filterIsInstance<unnamed.UserFragment>().single().also { check(it.isVisible) }
    }

    /** Runs the main looper (and so the app's posts from its worker threads) until [condition] or the timeout. */
    fun await(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.nanoTime() + timeoutMillis * 1_000_000
        while (System.nanoTime() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** [view] and every view under it. */
    fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Draws [screen] again once what a user sees has loaded: no progress indicator turns and every list it shows has
     * rows; after [timeoutMillis] it is drawn as it is.
     */
    fun drawLoaded(screen: Activity, timeoutMillis: Long = 10_000) {
        await(timeoutMillis) {
            views(screen.window.decorView).filter { it.isShown }.none { (it is ProgressBar && it.isIndeterminate) || (it is RecyclerView && it.adapter?.itemCount == 0) }
        }
        draw(screen)
    }

    /** The merged semantics nodes of a Compose screen: what it shows and what can be clicked. */
    fun composeNodes(activity: Activity): List<SemanticsNode> {
        return views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /** Clicks the Compose element that shows [text], as a tap would. */
    fun click(activity: Activity, text: String) {
        composeNodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun draw(activity: Activity) {
        val view = activity.window.decorView
        val name = activity.javaClass.simpleName
        val file = File("target/screens/${screens.size}-$name.png").apply { parentFile.mkdirs() }
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("screen: $name -> $file")
    }
}
