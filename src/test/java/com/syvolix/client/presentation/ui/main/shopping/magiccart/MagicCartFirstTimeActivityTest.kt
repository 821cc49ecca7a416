package com.syvolix.client.presentation.ui.main.shopping.magiccart

import android.app.Application
import android.content.Context
import com.syvolix.client.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AnalyticsManager
import unnamed.AppPreferences
import unnamed.AppSettings
import unnamed.MagicCartFirstTimeNavigator

/** The magic-cart explainer counts as shown once it opens, and its button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MagicCartFirstTimeActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theExplainerIsMarkedShownAndCloses() {
        val settings = AppPreferences(context)
        startKoin { modules(module { single<AppSettings> { settings }; single { AnalyticsManager<Context>() } }) }
        assertFalse(settings.magicCartExplanationShown)
        val activity = Robolectric.buildActivity(MagicCartFirstTimeActivity::class.java, MagicCartFirstTimeNavigator.intent(context)).setup().get()
        assertTrue(settings.magicCartExplanationShown)
        activity.findViewById<android.view.View>(R.id.close_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
