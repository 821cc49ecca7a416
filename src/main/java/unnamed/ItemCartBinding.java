/*
 * Holds the seven views of an inflated item_cart_history row. Both inflate overloads end in bind,
 * which casts the root to FrameLayout and finds the cart container, remove button, color view,
 * logo, total and date by their ids; the one-argument overload inflates with no parent and does
 * not attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_cart_history: the user's last cart offered to order again, or a past cart (its company, total and date).
 */
public final class ItemCartBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout cartContainer;

    @NonNull
    public final Button removeButton;

    @NonNull
    public final View colorView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView totalView;

    @NonNull
    public final TextView dateView;

    /**
     * Only stores the views; every lookup has already run in bind, passed in the same order as
     * these parameters.
     */
    private ItemCartBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cartContainer, @NonNull Button removeButton,
            @NonNull View colorView, @NonNull ImageView logoView, @NonNull TextView totalView, @NonNull TextView dateView) {
        this.rootView = rootView;
        this.cartContainer = cartContainer;
        this.removeButton = removeButton;
        this.colorView = colorView;
        this.logoView = logoView;
        this.totalView = totalView;
        this.dateView = dateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; the addView below does
        // the attaching, and with attachToParent true parent must not be null.
        View root = inflater.inflate(R.layout.item_cart_history, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCartBinding bind(@NonNull View rootView) {
        // Each id is searched for below the root; an id missing from the layout gives null for
        // that field.
        return new ItemCartBinding((FrameLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.cart_container), ViewBindings.findChildViewById(rootView, R.id.remove_button),
                ViewBindings.findChildViewById(rootView, R.id.color_view), ViewBindings.findChildViewById(rootView, R.id.logo_view),
                ViewBindings.findChildViewById(rootView, R.id.total_view), ViewBindings.findChildViewById(rootView, R.id.date_view));
    }
}

