/*
 * Builds a non-cancellable alert dialog showing the coupon and cashback discounts applied to a
 * bill. The view comes from an inflated binding, and each amount is shown with a minus sign in
 * front. The dialog closes only through its positive button.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.domain.model.BillPromotions
import com.syvolix.client.domain.model.Coupon

internal object BillPromotionsDialog {
    @SuppressLint("SetTextI18n")
    fun create(context: Context, billPromotions: BillPromotions,
                coupon: Coupon
                ): AlertDialog {
        val layoutInflator = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = BillPromotionsBinding.inflate(layoutInflator).apply {
            couponCode.text = coupon.code
            couponValue.text = "-${billPromotions.coupon.formatted()}"
            // The coupon row's visibility follows coupon.isValid(), and the cashback row's follows
            // whether the cashback amount is above zero.
            couponLayout.isVisible(coupon.isValid())

            cashbackValue.text = "-${billPromotions.cashback.formatted()}"
            cashbackLayout.isVisible(billPromotions.cashback.isGreaterThanZero())
        }

        return AlertDialog.Builder(context, R.style.bill_promotions_dialog)
            .setTitle(R.string.promotions_used)
            .setView(view.root)
            .setCancelable(false)
            .setPositiveButton(
                R.string.intro_cta
            ) { d, _ -> d.dismiss() }
            .create()
    }

}
