/*
 * Pairs a view with a subtractPadding flag and gives it value equality: resolvers are equal when
 * their views are equal and their flags match.
 */
package unnamed

import android.view.View

class ViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeProvider<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares.
        return 31 * view.hashCode() + subtractPadding.hashCode()
    }
}
