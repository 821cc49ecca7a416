package unnamed

import android.view.View

/**
 * Sizes a load to [view]: its laid-out width and height, less its padding when
 * [subtractPadding]; a side not laid out yet is undefined.
 */
interface ViewSizeProvider<T : View> : SizeSource {
    val view: T
    val subtractPadding: Boolean

    override suspend fun size(): Size2 {
        val w = view.width - if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        val h = view.height - if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        return Size2(if (w > 0) fromPx(w) else Dimension2.Undefined, if (h > 0) fromPx(h) else Dimension2.Undefined)
    }
}
