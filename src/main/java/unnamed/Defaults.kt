package unnamed

/** The value of a resource id or colour attribute that is not set. */
fun unset(): Int = 0

/** [unset] where views read it as `Int.unset`. */
val Int.Companion.unset: Int get() = unset()

/** [unset] where views ask the defaults for it. */
object Defaults {
    fun unset(): Int = unnamed.unset()
}

/** Dimension resources in pixels. */
object Dimensions {
    fun getPixelSize(context: android.content.Context, @androidx.annotation.DimenRes dimenRes: Int): Int =
        context.resources.getDimensionPixelSize(dimenRes)
}
