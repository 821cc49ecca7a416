package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Adds [PendingIntent.FLAG_IMMUTABLE] to [baseFlag] when [isImmutableFlagRequired] is true.
 */
internal fun withImmutableFlag(baseFlag: Int): Int = when {
	// Combining with bitwise or keeps every flag already set in baseFlag.
	isImmutableFlagRequired() -> (PendingIntent.FLAG_IMMUTABLE or baseFlag)
	else -> baseFlag
}

/**
 * Starts an activity, only if the [context] is not null.
 */
internal fun Intent.startActivitySafely(context: Context?) = context?.startActivity(this)
