/*
 * Gives typed access to a coupon's title and summary after the coupon layout is merged into the
 * caller's card. The card itself is kept as the binding's root, so getRoot returns a view the
 * caller supplied.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds component_coupon_view, merged into its parent card: the coupon's title and summary.
 */
public final class ComponentCouponViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView summary;

    private ComponentCouponViewBinding(@NonNull ViewGroup rootView, @NonNull TextView title, @NonNull TextView summary) {
        this.rootView = rootView;
        this.title = title;
        this.summary = summary;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentCouponViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.component_coupon_view, parent);
        // The two-argument inflate has already added the views to parent, so both ids are looked
        // up among parent's children rather than in a separately inflated view.
        return new ComponentCouponViewBinding(parent, ViewBindings.findChildViewById(parent, R.id.title),
                ViewBindings.findChildViewById(parent, R.id.summary));
    }
}
