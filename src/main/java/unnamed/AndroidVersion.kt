package unnamed

import android.os.Build

/** The platform version checks the app branches on. */
object AndroidVersion {
    fun isOreoOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

/** Pending intents must say whether they are mutable from Android 12 on. */
fun isImmutableFlagRequired(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
