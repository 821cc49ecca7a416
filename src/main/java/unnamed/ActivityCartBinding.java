/*
 * Inflates the cart screen and binds its toolbar, free-delivery progress view, item list and
 * checkout button. Unlike the constructor-lookup bindings, inflation and lookup are split: inflate
 * produces the view and bind finds the children. As a result, bind also works on a view that was
 * inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.presentation.components.FreeDeliveryProgressViewLarge;
import com.syvolix.client.presentation.components.progressbutton.CartSummaryProgressButton;

/**
 * Binds activity_cart: the cart screen: toolbar, free-delivery progress, cart rows and the checkout button.
 */
public final class ActivityCartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FreeDeliveryProgressViewLarge freeDeliveryView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CartSummaryProgressButton actionCheckout;

    /**
     * The constructor takes already-resolved views and only stores them, so whatever bind passes
     * ends up in the fields.
     */
    private ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FreeDeliveryProgressViewLarge freeDeliveryView, @NonNull RecyclerView recyclerView, @NonNull CartSummaryProgressButton actionCheckout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.freeDeliveryView = freeDeliveryView;
        this.recyclerView = recyclerView;
        this.actionCheckout = actionCheckout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching, and the view is added afterwards
        // only if requested. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_cart, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The rootView passed in must be a LinearLayout inflated from activity_cart, or the cast
     * fails. Each lookup searches beneath it.
     */
    @NonNull
    public static ActivityCartBinding bind(@NonNull View rootView) {
        // The arguments are matched to constructor parameters by position, and each lookup's
        // result is cast to that parameter's type.
        return new ActivityCartBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.toolbar), ViewBindings.findChildViewById(rootView, R.id.free_delivery_view), ViewBindings.findChildViewById(rootView, R.id.recycler_view), ViewBindings.findChildViewById(rootView, R.id.action_checkout));
    }
}

