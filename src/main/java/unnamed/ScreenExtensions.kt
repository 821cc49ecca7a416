package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import org.greenrobot.eventbus.EventBusException
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/*
 * Helpers of the base screens (BaseActivity, BaseFragment): messages, dialogs, lifecycle and the
 * screen each one reports to analytics.
 */

fun showOnUiThread(dialog: Dialog, activity: Activity?) = dialog.safeShow(activity)

fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

fun showToastRes(context: Context, @StringRes messageResId: Int) = showToast(context, context.getString(messageResId))

/** [showToastRes] on the screen that shows it. */
fun Context.showToastMessage(@StringRes messageResId: Int) = showToastRes(this, messageResId)

/** A screen's title from its string resource. */
fun Context.titleText(@StringRes titleResId: Int): String = getString(titleResId)

/**
 * Shows [messageResId] with a [actionResId] button that calls [onRetry], and a cancel button.
 */
fun showRetryDialog(activity: Activity, @StringRes messageResId: Int, @StringRes actionResId: Int, onRetry: () -> Unit) {
    AlertDialog.Builder(activity)
        .setMessage(messageResId)
        .setPositiveButton(actionResId) { _, _ -> onRetry() }
        .setNegativeButton(android.R.string.cancel, null)
        .create()
        .safeShow(activity)
}

fun Lifecycle.Event.isDestroyEvent(): Boolean = this == Lifecycle.Event.ON_DESTROY

/**
 * Runs [block], a registration on the event bus; a screen without subscriber methods is not
 * registered rather than crashed.
 */
inline fun runWhenReady(block: () -> Unit) {
    try {
        block()
    } catch (notASubscriber: EventBusException) {
        Timber.forest.d(notASubscriber, null)
    }
}

private val NAMED_SCREENS = listOf(
    ScreenRoute.Landing, ScreenRoute.PostalCode, ScreenRoute.VisitShop, ScreenRoute.LoginOrRegister,
    ScreenRoute.Login, ScreenRoute.Register, ScreenRoute.PassRecovery, ScreenRoute.ChangePass,
    ScreenRoute.Favorites, ScreenRoute.Explore, ScreenRoute.MyOrders, ScreenRoute.Account,
    ScreenRoute.About, ScreenRoute.ChatCc, ScreenRoute.MemberGetMember
)

/**
 * The route a screen reports when it starts: the route named like its class without the
 * "Activity"/"Fragment" suffix (AboutActivity -> About), else [ScreenRoute.Blank]. Screens with
 * arguments report their own route.
 */
fun screenOf(screen: Any): ScreenRoute {
    val name = screen.javaClass.simpleName.removeSuffix("Activity").removeSuffix("Fragment")
    return NAMED_SCREENS.firstOrNull { it.javaClass.simpleName == name } ?: ScreenRoute.Blank
}

/** The app's Koin container, for screens that look their dependencies up themselves. */
fun koinOf(): Koin = GlobalContext.get()

/** The parameters that give a per-screen definition (e.g. the navigator) its context. */
fun activityContextOf(context: Context?): ParametersHolder = parametersOf(context)

/** Runs [block] on the main thread: at once when called there, else posted to the main looper. */
fun runMain(block: () -> Unit) {
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) block()
    else android.os.Handler(android.os.Looper.getMainLooper()).post(block)
}

/** [runMain] under the name screens call it. */
fun runOnMainThread(block: () -> Unit) = runMain(block)
