package unnamed

/**
 * The help-desk SDK's obfuscated name of the Timber facade: [a] is its forest, whose e, a, c, q
 * and s are Timber's e, d, i, w and tag.
 */
object ht5 {
    object a {
        fun e(t: Throwable, message: String) = Timber.forest.e(t, message)
        fun a(message: String) = Timber.forest.d(message)
        fun c(message: String) = Timber.forest.i(message)
        fun q(message: String) = Timber.forest.w(message)
        fun s(tag: String) = Timber.forest.withTag(tag)
    }
}

/**
 * The help-desk SDK's obfuscated name of the date-time type its device clock returns.
 */
typealias ae3 = java.time.OffsetDateTime

/** Gson's type helpers ($Gson$Types) under their obfuscated name: [getRawType] of a Type. */
typealias g06 = com.google.gson.internal.`$Gson$Types`
