/*
 * A single Robolectric test walks the incident flow across three screens against the shared stub
 * backend, with the session pointed at user 1. It opens the product list for history cart hc-1
 * together with the incidents already filed for it, then opens by hand the report screen that list
 * starts for result. It later hands the report screen's result code and intent back to the list
 * through receiveResult. Along the way it checks when each screen's button is enabled. It then
 * chooses the wallet refund and checks the ticket INC-3 the backend stores, which tearDown removes
 * again.
 */
package com.syvolix.client.presentation.ui.history.incidents

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.Incident
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServers
import unnamed.CartRepository
import unnamed.IncidentsProductsIntent
import unnamed.NavigationDestination
import unnamed.ShopService
import unnamed.UserRepository2

/**
 * Jobs 35 and 37: a product of a past order (not one a resolved incident holds) reported with an incident, a note and a picture from the gallery, then
 * filed with the refund chosen, through App, DI and HTTP to the stub backend, signed in as the user with past orders (user 1 of backend-data.json).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncidentsProductScreenTest {
    /**
     * The apply block runs while the test object is built, before any test method, so every
     * request carries the session of user 1; the !! fails if the backend holds no session for the
     * token.
     */
    private val driver = StartDriver().apply {
        preferences.token = GlobalContext.get().get<UserRepository2>().getSession("incident-device")
        StubServers.backend.sessions[preferences.token]!!.addProperty("user_id", 1)
    }

    /** The incident filed is dropped again: the backend serves every test of this run. */
    @After
    fun tearDown() {
        StubServers.backend.find("issue_tickets", "code", "INC-3")?.let { StubServers.backend.list("issue_tickets").remove(it) }
        driver.stop()
    }

    @Test
    fun aProductReportedWithAPictureAndANoteIsFiledWithTheRefundChosen() {
        val cart = GlobalContext.get().get<CartRepository>().getHistoryCart("hc-1")
        val filed = GlobalContext.get().get<ShopService>().getIncidents("hc-1").filterNotNull()
        val products = driver.open(IncidentsProductsIntent(filed, Incident(), cart, NavigationDestination.HISTORY).toIntent(driver.app))
        val rows = products.findViewById<RecyclerView>(R.id.recyclerview)
        val next = products.findViewById<ActionPrimaryProgressButton>(R.id.secondary_button)
        // The list binds asynchronously; three rows is the expected count for hc-1.
        assertTrue(driver.await { rows.childCount == 3 })
        // Continue stays disabled until at least one product has been reported.
        assertFalse(next.isEnabled)
        assertEquals(products.getString(R.string.pt_continue), next.text)
        rows.getChildAt(1).performClick()
        // Tapping the second row starts no report screen, while tapping the third does.
        assertEquals(null, shadowOf(products).nextStartedActivityForResult)
        rows.getChildAt(2).performClick()
        val report = shadowOf(products).nextStartedActivityForResult
        // The report screen is opened from the intent captured at the previous step, since the
        // launch for result is only recorded and does not start it.
        val screen = driver.open(report.intent)
        val incidents = screen.findViewById<RecyclerView>(R.id.incidents_list)
        val confirm = screen.findViewById<ActionPrimaryProgressButton>(R.id.confirm_button)
        // The report screen offers six incident types.
        assertTrue(driver.await { incidents.childCount == 6 })
        // Finds the row by its title and clicks its card view, which holds the click listener.
        fun choose(name: String) = (0 until incidents.childCount).map { incidents.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == name }.findViewById<View>(R.id.card).performClick()
        choose("Not received")
        driver.idle()
        // Not received alone is enough to enable confirm.
        assertTrue(confirm.isEnabled)
        choose("Bad condition")
        screen.findViewById<EditText>(R.id.input_note).setText("Bruised")
        driver.idle()
        // Bad condition with a note disables confirm again until a picture is attached.
        assertFalse(confirm.isEnabled)

        // With both permissions granted, tapping the first picture slot starts the chooser without
        // a permission prompt.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.findViewById<RecyclerView>(R.id.pictures_list).getChildAt(0).performClick()
        val chooser = shadowOf(screen).nextStartedActivityForResult
        // Writes a small 8x8 JPEG into the cache directory; its file URI is returned as the
        // chooser's result.
        val picture = File(screen.cacheDir, "gallery.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertTrue(driver.await { confirm.isEnabled })
        confirm.action.performClick()
        assertTrue(screen.isFinishing)
        // Passes the report screen's result back to the product list, which enables continue once
        // it is processed.
        shadowOf(products).receiveResult(report.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(driver.await { next.isEnabled })
        next.action.performClick()
        val refund = driver.follow()!!
        refund.findViewById<View>(R.id.wallet_row).performClick()
        refund.findViewById<ActionPrimaryProgressButton>(R.id.submit_button).action.performClick()

        assertTrue(driver.await { refund.isFinishing })
        val ticket = StubServers.backend.find("issue_tickets", "code", "INC-3")!!
        assertEquals("wallet", ticket.get("refund_type").asString)
        assertTrue(GlobalContext.get().get<ShopService>().getIncidents("hc-1").filterNotNull().single { it.code == "INC-3" }.dateCreated.isToday())
        val incident = ticket.getAsJsonArray("products").single().asJsonObject.getAsJsonObject("incidents")
        // Incident ids [1], the note Bruised and picture ids [1] join into "[1] Bruised [1]".
        assertEquals("[1] Bruised [1]", "${incident.get("ids")} ${incident.get("note").asString} ${incident.getAsJsonArray("pictures").map { it.asJsonObject.get("id") }}")
    }
}
