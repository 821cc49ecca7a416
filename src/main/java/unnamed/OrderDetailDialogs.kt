package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.syvolix.client.R
import com.syvolix.client.domain.model.CancelReason
import com.syvolix.client.domain.model.Cart

/** The reasons an order can be cancelled with; confirming hands over those checked (none if none). */
object CancelReasonsDialog {
    fun show(activity: Activity, reasons: List<CancelReason>, onChosen: (List<CancelReason>) -> Unit): AlertDialog {
        val checked = BooleanArray(reasons.size)
        return AlertDialog.Builder(activity)
            .setTitle(R.string.order_detail_cancel_title)
            .setMultiChoiceItems(reasons.map { it.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(R.string.order_detail_cancel_confirm) { _, _ -> onChosen(reasons.filterIndexed { index, _ -> checked[index] }) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}

/** An order that can no longer be cancelled: says so, and offers support. */
object CancelNotAllowedDialog {
    fun show(activity: Activity, router: HistoryNavigator): AlertDialog = AlertDialog.Builder(activity)
        .setMessage(R.string.order_detail_cancel_not_allowed)
        .setPositiveButton(R.string.order_detail_contact_support) { _, _ -> router.openSupport(NavigationDestination.ORDER_DETAIL) }
        .setNegativeButton(R.string.ok, null)
        .create()
}

/** A message to acknowledge. */
object InfoDialog {
    fun show(activity: Activity, message: String): AlertDialog =
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).create()
}

/** Tells that the order of [Cart] is cancelled. */
object OrderInfoDialog {
    fun show(activity: Activity, cart: Cart): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(R.string.order_detail_cancelled).setMessage(cart.code).setPositiveButton(R.string.ok, null).create()
}

/** Asks to turn notifications on; the answer is true when the user goes to the settings. */
object PermissionPrompt {
    fun show(activity: Activity, onAnswer: (Boolean) -> Unit): AlertDialog = AlertDialog.Builder(activity)
        .setMessage(R.string.order_detail_notifications)
        .setPositiveButton(R.string.order_detail_notifications_settings) { _, _ -> onAnswer(true) }
        .setNegativeButton(R.string.cancel) { _, _ -> onAnswer(false) }
        .create()
}
