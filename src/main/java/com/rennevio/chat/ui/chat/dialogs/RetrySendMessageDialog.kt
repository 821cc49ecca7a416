/*
 * Builds an alert asking whether to resend a message. Send runs the caller's callback and then
 * dismisses; Back only dismisses. create() returns the dialog without showing it, so the caller
 * must call show().
 */
package com.rennevio.chat.ui.chat.dialogs

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.rennevio.chat.ui.R

object RetrySendMessageDialog {

    fun build(context: Context, onAccept: () -> Unit): AlertDialog {
        return AlertDialog.Builder(context)
                .setTitle(R.string.alert_retry_send_message_title)
                .setMessage(R.string.alert_retry_send_message_message)
                .setPositiveButton(R.string.action_send) { dialog, _ ->
                    onAccept()
                    // If onAccept throws, this line isn't reached and the dialog stays open.
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.action_back) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
    }
}
