/*
 * Holds typed references to the views of the checkout button layout, each found by id under a root
 * view group. The nested progress view gets its own binding, built from the child with the
 * progress_view id. inflate attaches the layout to the given parent and binds that parent, so the
 * parent becomes the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds component_cart_summary_progress_button: the checkout button of the cart with the products' count and price, and its progress view.
 */
public final class CartSummaryProgressButtonBinding implements ViewBinding {
    /**
     * Typed as ViewGroup, so bind casts its argument and throws ClassCastException if given a view
     * that is not a group.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView productsCountText;

    @NonNull
    public final TextView productsPriceText;

    /**
     * A nested binding rather than a raw view: its own children are looked up under the
     * progress_view child.
     */
    @NonNull
    public final LayoutProgressViewBinding progressView;

    private CartSummaryProgressButtonBinding(@NonNull ViewGroup rootView, @NonNull LinearLayout actionLayout, @NonNull Button actionButton, @NonNull TextView productsCountText, @NonNull TextView productsPriceText, @NonNull LayoutProgressViewBinding progressView) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.actionButton = actionButton;
        this.productsCountText = productsCountText;
        this.productsPriceText = productsPriceText;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static CartSummaryProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent, inflate attaches the views to it, so bind receives the parent
        // rather than a new root.
        inflater.inflate(R.layout.component_cart_summary_progress_button, parent);
        return bind(parent);
    }

    @NonNull
    public static CartSummaryProgressButtonBinding bind(@NonNull View rootView) {
        return new CartSummaryProgressButtonBinding((ViewGroup) rootView, ViewBindings.findChildViewById(rootView, R.id.action_layout), ViewBindings.findChildViewById(rootView, R.id.action_button), ViewBindings.findChildViewById(rootView, R.id.products_count_text), ViewBindings.findChildViewById(rootView, R.id.products_price_text), LayoutProgressViewBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progress_view)));
    }
}

