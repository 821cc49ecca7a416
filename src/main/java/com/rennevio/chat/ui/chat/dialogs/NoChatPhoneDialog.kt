/*
 * Builds an alert whose buttons depend on whether the device reports a connected active network.
 * Connectivity is read once, when build runs, so the dialog's buttons don't change if the network
 * comes or goes while it is showing.
 */
package com.rennevio.chat.ui.chat.dialogs

import android.content.Context
import android.net.ConnectivityManager

import androidx.appcompat.app.AlertDialog

import com.rennevio.chat.ui.R

object NoChatPhoneDialog {

    /**
     * Returns false when the connectivity service is unavailable or there is no active network, so
     * either case makes build take the offline branch.
     */
    private fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        return networkInfo?.isConnected ?: false
    }

    /**
     * Offline, Call runs onAccept then dismisses; otherwise only OK shows and onAccept never
     * runs.
     */
    fun build(context: Context, onAccept: () -> Unit): AlertDialog {
        // For example, with no active network, isConnected returns false, offline is true and the
        // Call and back buttons are added.
        val offline = !isConnected(context)

        val builder = AlertDialog.Builder(context)
            .setMessage(R.string.alert_chat_first_citizen)
        if (offline) {
            builder.setPositiveButton(R.string.chat_call) { dialog, _ ->
                onAccept()
                dialog.dismiss()
            }
            builder.setNegativeButton(R.string.action_back) { dialog, _ ->
                dialog.dismiss()
            }
        } else {
            builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
        }

        return builder.create()
    }
}
