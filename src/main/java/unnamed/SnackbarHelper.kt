/*
 * Shows snackbars on an activity's root view: the resource-id variants resolve their strings and
 * delegate to the string variants, which build and show the snackbar inside runBlock.
 */
package unnamed

import android.app.Activity
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {

    fun showActionSnackbarRes(activity: Activity, @StringRes messageResId: Int, @StringRes actionResId: Int, onClick: () -> Unit) {
        val message = activity.getStringResource(messageResId)
        val action = activity.getStringResource(actionResId)
        showActionSnackbar(activity, message, action, onClick)
    }

    fun showMessageRes(activity: Activity, @StringRes messageResId: Int, indefinite: Boolean) {
        showMessage(activity, activity.getStringResource(messageResId), indefinite)
    }

    fun showActionSnackbar(activity: Activity, message: String, action: String, onClick: () -> Unit) {
        runBlock {
            // A missing root view throws IllegalArgumentException inside runBlock.
            val rootView = activity.rootView ?: throw IllegalArgumentException()

            // Action snackbars are always indefinite, so they stay until dismissed or replaced;
            // tapping the action runs onClick.
            val snackbarDialog = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(action) {
                    onClick()
                }
            snackbarDialog.show()
        }
    }

    fun showMessage(activity: Activity, message : String, indefinite : Boolean) {
        runBlock {
            val rootView = activity.rootView ?: throw IllegalArgumentException()

            val duration = if (indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
            val snackbarDialog = Snackbar.make(rootView, message, duration)
            snackbarDialog.show()
        }
    }

}
