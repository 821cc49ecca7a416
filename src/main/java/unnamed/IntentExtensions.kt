package unnamed

import android.content.Intent
import androidx.core.os.bundleOf

/**
 * Adds each pair as an extra, its first as the key (values of the types a Bundle holds).
 */
fun Intent.putExtras(vararg extras: Pair<String, Any?>): Intent =
    putExtras(bundleOf(*extras.map { kotlin.Pair(it.first, it.second) }.toTypedArray()))

/** [putExtras] for the stdlib's pairs, as callers outside this package build them with `to`. */
fun Intent.putExtras(vararg extras: kotlin.Pair<String, Any?>): Intent = putExtras(bundleOf(*extras))

/** Starts this intent from [activity]; without an activity nothing happens. */
fun Intent.openWith(activity: android.app.Activity?) = activity?.startActivity(this)

/** [putExtras] under the name the navigation classes call. */
fun Intent.withExtras(vararg extras: Pair<String, Any?>): Intent = putExtras(*extras)
