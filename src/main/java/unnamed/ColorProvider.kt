package unnamed

/** A colour the app reads at run time, as an ARGB int. */
interface ColorProvider {
    fun colorValue(): Int
}
