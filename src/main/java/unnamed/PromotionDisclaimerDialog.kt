package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

/** A promotion's explanation ([message]) with its small print ([description]) and one button that closes it. */
object PromotionDisclaimerDialog {
    fun create(context: Context, message: String, description: String): Dialog =
        AlertDialog.Builder(context)
            .setTitle(message)
            .setMessage(description)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}

/** [safeShow] under the name screens call it. */
fun Dialog.show(activity: Activity) = safeShow(activity)
