/*
 * Keeps the views of the bill_promotions layout so callers reach the coupon and cashback rows and
 * their texts without looking them up again. Both inflate methods end in bind, which casts the
 * root to LinearLayout and finds each child by id once. The fields then hold those same views for
 * as long as the binding lives.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds bill_promotions: the promotions used on a bill: the coupon and the cashback.
 */
public final class BillPromotionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout couponLayout;

    @NonNull
    public final TextView couponCode;

    @NonNull
    public final TextView couponValue;

    @NonNull
    public final LinearLayout cashbackLayout;

    @NonNull
    public final TextView cashbackValue;

    private BillPromotionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout couponLayout, @NonNull TextView couponCode, @NonNull TextView couponValue, @NonNull LinearLayout cashbackLayout, @NonNull TextView cashbackValue) {
        this.rootView = rootView;
        this.couponLayout = couponLayout;
        this.couponCode = couponCode;
        this.couponValue = couponValue;
        this.cashbackLayout = cashbackLayout;
        this.cashbackValue = cashbackValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillPromotionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets the parent supply layout params. The root is then added by
        // hand only when asked, so attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.bill_promotions, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BillPromotionsBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException. Each child is
        // found by its id under that root.
        return new BillPromotionsBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.coupon_layout), ViewBindings.findChildViewById(rootView, R.id.coupon_code), ViewBindings.findChildViewById(rootView, R.id.coupon_value), ViewBindings.findChildViewById(rootView, R.id.cashback_layout), ViewBindings.findChildViewById(rootView, R.id.cashback_value));
    }
}
