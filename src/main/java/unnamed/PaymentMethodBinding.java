/*
 * Gives typed access to the views of the payment method layout. Inflate builds the view tree from
 * the layout. Bind then looks up the twelve children by id under the root and passes them, with
 * the root, to the private constructor. Callers attach or show the tree through getRoot and use
 * the public fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennevio.core.presentation.components.TwoStateFrameLayout;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;
import com.stripe.android.view.CardMultilineWidget;

/**
 * Binds payment_method: the payment method screen: the saved method or the card form, the gateway's security note and the save and remove buttons.
 */
public final class PaymentMethodBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TwoStateFrameLayout stateFrame;

    @NonNull
    public final ImageView methodIcon;

    @NonNull
    public final TextView methodText;

    @NonNull
    public final TextInputLayout holderNameLayout;

    @NonNull
    public final TextInputEditText holderNameField;

    @NonNull
    public final CardMultilineWidget cardForm;

    @NonNull
    public final ImageView paymentSafeView;

    @NonNull
    public final TextView paymentSafeText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ActionPrimaryProgressButton saveButton;

    @NonNull
    public final MaterialButton navigateButton;

    /**
     * Only bind calls this, so all fields come from one view tree.
     */
    private PaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TwoStateFrameLayout stateFrame, @NonNull ImageView methodIcon, @NonNull TextView methodText, @NonNull TextInputLayout holderNameLayout, @NonNull TextInputEditText holderNameField, @NonNull CardMultilineWidget cardForm, @NonNull ImageView paymentSafeView, @NonNull TextView paymentSafeText, @NonNull LinearLayout actionLayout, @NonNull ActionPrimaryProgressButton saveButton, @NonNull MaterialButton navigateButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.stateFrame = stateFrame;
        this.methodIcon = methodIcon;
        this.methodText = methodText;
        this.holderNameLayout = holderNameLayout;
        this.holderNameField = holderNameField;
        this.cardForm = cardForm;
        this.paymentSafeView = paymentSafeView;
        this.paymentSafeText = paymentSafeText;
        this.actionLayout = actionLayout;
        this.saveButton = saveButton;
        this.navigateButton = navigateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached here, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent, when given, shape the root's layout params, and this
        // method decides on attaching itself.
        View root = inflater.inflate(R.layout.payment_method, parent, false);
        // Attaching needs a non-null parent, and the root is added as its last child.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PaymentMethodBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a LinearLayout. Each lookup's view type is
        // inferred from the constructor parameter it fills, so the ids must stay in the
        // constructor's order or the casts fail.
        return new PaymentMethodBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.toolbar), ViewBindings.findChildViewById(rootView, R.id.state_frame), ViewBindings.findChildViewById(rootView, R.id.method_icon), ViewBindings.findChildViewById(rootView, R.id.method_text), ViewBindings.findChildViewById(rootView, R.id.holder_name_layout), ViewBindings.findChildViewById(rootView, R.id.holder_name_field), ViewBindings.findChildViewById(rootView, R.id.card_form), ViewBindings.findChildViewById(rootView, R.id.payment_safe_view), ViewBindings.findChildViewById(rootView, R.id.payment_safe_text), ViewBindings.findChildViewById(rootView, R.id.action_layout), ViewBindings.findChildViewById(rootView, R.id.save_button), ViewBindings.findChildViewById(rootView, R.id.navigate_button));
    }
}
