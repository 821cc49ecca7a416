package com.syvolix.client.presentation.ui.history.incidents

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Product
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.serializer.Serializer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServers
import unnamed.IncidentsProductDestination
import unnamed.UserRepository2

/**
 * Job 35: a product of a past order reported with an incident and a picture from the gallery, through App, DI and
 * HTTP to the stub backend, signed in as the user with past orders (user 1 of backend-data.json).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncidentsProductScreenTest {
    private val driver = StartDriver().apply {
        preferences.token = GlobalContext.get().get<UserRepository2>().getSession("incident-device")
        StubServers.backend.sessions[preferences.token]!!.addProperty("user_id", 1)
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun aBadConditionIsReportedOnlyOnceAPictureIsUploaded() {
        val product = ProductInCart(product = Product(uuid = "fruit-01", name = "Apple 1"), quantity = 2)
        val caller = Robolectric.buildActivity(Activity::class.java).create().get()
        val screen = driver.open(IncidentsProductDestination(Cart(uuid = "hc-1"), product).createIntent(caller))
        val incidents = screen.findViewById<RecyclerView>(R.id.incidents_list)
        val confirm = screen.findViewById<ActionPrimaryProgressButton>(R.id.confirm_button)
        assertTrue(driver.await { incidents.childCount == 6 })
        (0 until incidents.childCount).map { incidents.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == "Bad condition" }.findViewById<View>(R.id.card).performClick()
        driver.idle()
        assertFalse(confirm.isEnabled)

        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.findViewById<RecyclerView>(R.id.pictures_list).getChildAt(0).performClick()
        val chooser = shadowOf(screen).nextStartedActivityForResult
        val picture = File(screen.cacheDir, "gallery.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertTrue(driver.await { confirm.isEnabled })
        assertEquals(1, StubServers.backend.list("incident_pictures").size())

        confirm.action.performClick()
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val reported = Serializer.parse(result.resultIntent.getStringExtra("EXTRA_PRODUCT_IN_CART")!!, ProductInCart::class.java)
        assertEquals(listOf(1), reported.incidents.incidentIds)
        assertEquals(listOf(1), reported.incidents.pictures.map { it.id })
        assertTrue(screen.isFinishing)
    }
}
