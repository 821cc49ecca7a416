/*
 * Extension properties expose an Activity as itself, as its Context and as its content root; the
 * snackbar helpers pass the Activity and their arguments straight to SnackbarHelper.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.StringRes

val Activity.activity: Activity
    get() = this

val Activity.context: Context
    get() = this

/**
 * Looks up android.R.id.content under the decor view, giving the container that holds the layout
 * set by setContentView.
 */
val Activity.rootView: View
    get() = window.decorView.findViewById(android.R.id.content)

fun Activity.showActionSnackbarRes(@StringRes messageResId: Int, @StringRes actionResId: Int, onClick: () -> Unit) =
    SnackbarHelper.showActionSnackbarRes(this, messageResId, actionResId, onClick)

fun Activity.showMessageRes(@StringRes messageResId: Int, indefinite: Boolean = false) = SnackbarHelper.showMessageRes(this, messageResId, indefinite)

fun Activity.showMessage(message: String, indefinite: Boolean = false) = SnackbarHelper.showMessage(this, message, indefinite)
