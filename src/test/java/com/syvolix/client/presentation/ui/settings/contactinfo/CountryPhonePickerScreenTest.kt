package com.syvolix.client.presentation.ui.settings.contactinfo

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CountryPhonePickerScreen

/** The phone country picker from its intent: the countries show, a search narrows them, a tap returns the country. */
@RunWith(RobolectricTestRunner::class)
class CountryPhonePickerScreenTest {
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun pickingACountryReturnsIt() {
        val screen = driver.open(CountryPhonePickerScreen(true).createIntent(Robolectric.setupActivity(Activity::class.java)))
        val list = screen.findViewById<RecyclerView>(R.id.list)
        assertTrue(driver.await { (list.adapter?.itemCount ?: 0) > 200 })

        screen.findViewById<android.widget.EditText>(R.id.input_search).setText("germ")
        assertTrue(driver.await { list.adapter?.itemCount == 1 })
        driver.idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getStringExtra("EXTRA_COUNTRY_PHONE")!!.contains("DE"))
    }
}
