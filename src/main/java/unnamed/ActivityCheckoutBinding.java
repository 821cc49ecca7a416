/*
 * Inflates the checkout screen and binds its toolbar, scroll content, the five order rows, the
 * discount text, the price summary and info, and the pay button. Inflate creates the view tree,
 * and bind resolves every child by id in one constructor call. Callers can therefore bind a view
 * they inflated themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;
import com.syvolix.client.presentation.components.DoubleItemView;
import com.syvolix.client.presentation.components.pricesummary.PriceSummaryView;

/**
 * Binds activity_checkout: the checkout screen: the order's contact, address, timeslot, payment, replacement and discount rows, its price summary and the pay button.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
    /**
     * The LinearLayout root of activity_checkout, which bind casts from the view it is given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The scrolling container; the rows below are looked up beneath the root, so they are found
     * whether or not they sit inside it.
     */
    @NonNull
    public final ScrollView content;

    /**
     * The contact, address, timeslot, payment and replacement rows all share the DoubleItemView
     * type, so the compiler cannot catch a mix-up among them.
     */
    @NonNull
    public final DoubleItemView actionContactInfo;

    @NonNull
    public final DoubleItemView actionAddress;

    @NonNull
    public final DoubleItemView actionTimeslot;

    @NonNull
    public final DoubleItemView actionPayment;

    @NonNull
    public final DoubleItemView actionReplacement;

    /**
     * The discount row is a plain TextView, unlike the rows above.
     */
    @NonNull
    public final TextView actionDiscount;

    @NonNull
    public final PriceSummaryView priceSummary;

    @NonNull
    public final TextView priceInfo;

    @NonNull
    public final ActionPrimaryProgressButton actionPay;

    /**
     * The constructor only stores its arguments and performs no lookup of its own.
     */
    private ActivityCheckoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ScrollView content, @NonNull DoubleItemView actionContactInfo, @NonNull DoubleItemView actionAddress, @NonNull DoubleItemView actionTimeslot, @NonNull DoubleItemView actionPayment, @NonNull DoubleItemView actionReplacement, @NonNull TextView actionDiscount, @NonNull PriceSummaryView priceSummary, @NonNull TextView priceInfo, @NonNull ActionPrimaryProgressButton actionPay) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
        this.actionContactInfo = actionContactInfo;
        this.actionAddress = actionAddress;
        this.actionTimeslot = actionTimeslot;
        this.actionPayment = actionPayment;
        this.actionReplacement = actionReplacement;
        this.actionDiscount = actionDiscount;
        this.priceSummary = priceSummary;
        this.priceInfo = priceInfo;
        this.actionPay = actionPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only, and attaching is a separate step so that bind
        // always receives the new root.
        View root = inflater.inflate(R.layout.activity_checkout, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers pass true only
        // together with a parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityCheckoutBinding bind(@NonNull View rootView) {
        // The arguments are positional. Swapping two DoubleItemView lookups, such as
        // action_address and action_timeslot, still compiles but wires each field to the other
        // row. A missing id yields null for that field.
        return new ActivityCheckoutBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.toolbar), ViewBindings.findChildViewById(rootView, R.id.content), ViewBindings.findChildViewById(rootView, R.id.action_contact_info), ViewBindings.findChildViewById(rootView, R.id.action_address), ViewBindings.findChildViewById(rootView, R.id.action_timeslot), ViewBindings.findChildViewById(rootView, R.id.action_payment), ViewBindings.findChildViewById(rootView, R.id.action_replacement), ViewBindings.findChildViewById(rootView, R.id.action_discount), ViewBindings.findChildViewById(rootView, R.id.price_summary), ViewBindings.findChildViewById(rootView, R.id.price_info), ViewBindings.findChildViewById(rootView, R.id.action_pay));
    }
}
