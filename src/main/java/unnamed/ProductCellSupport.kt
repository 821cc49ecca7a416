package unnamed

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import com.rennevio.core.presentation.components.MultiStateFrameLayout
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart

/*
 * What a product cell (ProductItemGridView) needs around its quantity picker.
 */

/** How long a cell waits for the last quantity picked before sending it. */
const val QUANTITY_UPDATE_DELAY_MILLIS = 1_500L

/** A quantity of zero or less takes the product out of the cart. */
val Int.isRemoval: Boolean get() = this <= 0

typealias AppEventBus = org.greenrobot.eventbus.EventBus

/** The picker opening and closing: its height or width grows from [from] to [to]. */
object PickerAnimations {
    fun animateHeight(view: View, from: Int, to: Int): ValueAnimator = animate(from, to) { view.layoutParams.height = it; view.requestLayout() }

    fun animateWidth(view: View, from: Int, to: Int): ValueAnimator = animate(from, to) { view.layoutParams.width = it; view.requestLayout() }

    private fun animate(from: Int, to: Int, apply: (Int) -> Unit) =
        ValueAnimator.ofInt(from, to).apply { addUpdateListener { apply(it.animatedValue as Int) } }
}

/**
 * Changing a magic cart (one already assigned to a shopper) asks first; [onResult] gets the answer.
 * Other carts change at once: no dialog (null).
 */
object PickerDialogs {
    fun show(context: Context, cart: Cart, onResult: (Boolean) -> Unit): Dialog? = if (!cart.isMagic) null else
        AlertDialog.Builder(context)
            .setMessage(R.string.cart_magic_info)
            .setPositiveButton(R.string.yes) { _, _ -> onResult(true) }
            .setNegativeButton(R.string.no) { _, _ -> onResult(false) }
            .create()
}

/** A measure with its unit as the detail and the cart read it (QuantityFormatter: 1 u, 250 g, 3 packs); without a measure, the unit alone. */
object UnitFormatter {
    fun getUnitLabel(context: Context, unitOfMeasure: String, measure: Float): String =
        if (measure > 0f) getUnitAbbreviation(context, unitOfMeasure, measure) else unitOfMeasure

    fun getUnitAbbreviation(context: Context, unitOfMeasure: String, measure: Float): String =
        QuantityFormatter.getUnitAbbreviation(context, unitOfMeasure, measure)
}

/** The cell's picker overlay: the picker itself, the change being sent, a failed change. */
fun MultiStateFrameLayout.setLoading() = showLoading()

fun MultiStateFrameLayout.setError() = showError()

fun MultiStateFrameLayout.setEmpty() = showEmpty()

fun View.enableWhen(enabled: Boolean) {
    isEnabled = enabled
}
