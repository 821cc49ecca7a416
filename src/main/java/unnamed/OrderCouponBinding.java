/*
 * Holds the order coupon layout's root with its toolbar, message text, coupon input and apply
 * button. inflate builds a fresh view tree and hands it to bind. bind also serves a view that was
 * already inflated elsewhere. Both paths end in the private constructor, so every instance wraps
 * one root and the four children found under it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;

/**
 * Binds activity_order_coupon: the toolbar, the message, the coupon input and the apply button.
 */
public final class OrderCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextInputEditText inputCoupon;

    @NonNull
    public final ActionPrimaryProgressButton buttonApply;

    private OrderCouponBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView textMessage, @NonNull TextInputEditText inputCoupon, @NonNull ActionPrimaryProgressButton buttonApply) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.textMessage = textMessage;
        this.inputCoupon = inputCoupon;
        this.buttonApply = buttonApply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated detached and with no parent, so the caller attaches the returned
        // root.
        View root = inflater.inflate(R.layout.activity_order_coupon, null, false);
        return bind(root);
    }

    @NonNull
    public static OrderCouponBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, so bind only accepts a view whose top element is one.
        // The four children are then found by id beneath that root.
        return new OrderCouponBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.toolbar), ViewBindings.findChildViewById(rootView, R.id.text_message), ViewBindings.findChildViewById(rootView, R.id.input_coupon), ViewBindings.findChildViewById(rootView, R.id.button_apply));
    }
}
