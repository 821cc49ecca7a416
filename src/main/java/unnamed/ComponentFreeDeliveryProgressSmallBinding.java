/*
 * Inflates the small free-delivery layout and exposes its text and progress bar. Unlike the large
 * binding, this one has only the three-argument inflate, so callers always state the parent and
 * whether to attach. bind wraps a view inflated from this layout elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds component_free_delivery_progress_small: what the order still needs for free delivery, as text and progress.
 */
public final class ComponentFreeDeliveryProgressSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final ProgressBar deliveryProgress;

    private ComponentFreeDeliveryProgressSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView deliveryText, @NonNull ProgressBar deliveryProgress) {
        this.rootView = rootView;
        this.deliveryText = deliveryText;
        this.deliveryProgress = deliveryProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentFreeDeliveryProgressSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new view itself, and parent only sizes it.
        // The explicit addView attaches it and throws when parent is null but attachToParent is
        // true.
        View root = inflater.inflate(R.layout.component_free_delivery_progress_small, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ComponentFreeDeliveryProgressSmallBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws. delivery_text and delivery_progress
        // are looked up below it.
        return new ComponentFreeDeliveryProgressSmallBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.delivery_text), ViewBindings.findChildViewById(rootView, R.id.delivery_progress));
    }
}
