package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * A screen to open, given as the intent that opens it. An implementation overrides one of the
 * builders; the others reach it (from a context that is no activity, through [toIntent]).
 */
interface Destination {
    fun toIntent(context: Context): Intent = intent(context)

    fun intent(context: Context): Intent = createIntent(context)

    fun createIntent(context: Context): Intent = (context as? Activity)?.let { createIntent(it) } ?: toIntent(context)

    fun createIntent(activity: Activity): Intent = toIntent(activity)

    /** Opens the destination from [context]. */
    fun navigate(context: Context) = context.startActivity(createIntent(context))
}

/** [Destination] under the name the argument classes implement. */
typealias IntentProvider = Destination

/**
 * Opens the destination from [activity] for a result (request code 1), so the screen that opened it hears when it
 * closes (the checkout reloads then); without an activity nothing happens.
 */
fun Destination.launch(activity: Activity?) = launchForResult(activity, 1)

fun Destination.launchForResult(activity: Activity?, requestCode: Int) {
    activity?.startActivityForResult(createIntent(activity), requestCode)
}

/** [launch] under the name the navigator calls. */
fun Destination.open(activity: Activity?) = launch(activity)

/** [launch] under the names the navigator calls. */
fun Destination.startActivity(activity: Activity?) = launch(activity)

fun Destination.startFrom(activity: Activity?) = launch(activity)

/** [launchForResult] under the name the navigator calls. */
fun Destination.startForResult(activity: Activity?, requestCode: Int) = launchForResult(activity, requestCode)

/** The intent that opens the destination from [activity]; null without an activity. */
fun Destination.intentFor(activity: Activity?): Intent? = activity?.let { createIntent(it) }

/** [Destination] under the name the screens' argument classes implement. */
typealias ActivityDestination = Destination

/** An intent for the activity [T] in this context, set up by [block]. */
inline fun <reified T : Activity> Context.intentOf(block: Intent.() -> Unit = {}): Intent =
    Intent(this, T::class.java).apply(block)
