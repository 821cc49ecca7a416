/*
 * Builds the rate-the-app prompt dialog. The positive button, or a tap on the inflated custom
 * view, marks the app as rated and navigates to rating. The negative button only dismisses.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

internal object PromptDialogFactory {

    fun createDialog(
        context: Context,
        appSettings: AppSettings,
        historyNavigator: HistoryNavigator,
    ): AlertDialog {
        val binding = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            .let { it as LayoutInflater }
            .let(DialogPromptBinding::inflate)
        val dialog = AlertDialog.Builder(context, R.style.Dialog)
            .setTitle(R.string.app_rater_prompt_title)
            .setMessage(R.string.app_rater_prompt_description)
            .setView(binding.root)
            .setPositiveButton(R.string.app_rater_rate) { _, _ -> markDoneAndNavigate(appSettings, historyNavigator) }
            .setNegativeButton(R.string.app_rater_not_now) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
        // This is set after create() because the listener must dismiss the dialog it belongs to.
        // Button clicks dismiss the dialog on their own, but a tap on this view does not.
        binding.root.setOnClickListener {
            markDoneAndNavigate(appSettings, historyNavigator)
            dialog.dismiss()
        }
        return dialog
    }

    fun markDoneAndNavigate(appSettings: AppSettings, historyNavigator: HistoryNavigator) {
        appSettings.isAppRated = true
        historyNavigator.rateApp()
    }
}
