/*
 * Inflates the list row directly into a caller's container and binds its icon, text, chevron and
 * divider. The container becomes the root, and bind can also wrap any container that already holds
 * these views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds component_simple_item: a list row with icon, text, chevron and divider.
 */
public final class ComponentSimpleItemBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView chevronView;

    @NonNull
    public final View dividerView;

    private ComponentSimpleItemBinding(@NonNull ViewGroup rootView, @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull ImageView chevronView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.chevronView = chevronView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentSimpleItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate adds the row's views to parent, so bind then receives parent
        // rather than a freshly inflated view.
        inflater.inflate(R.layout.component_simple_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ComponentSimpleItemBinding bind(@NonNull View rootView) {
        // Only a ViewGroup cast is required here, because the root can be any container the row
        // was merged into. The four ids are searched below that container's children.
        return new ComponentSimpleItemBinding((ViewGroup) rootView, ViewBindings.findChildViewById(rootView, R.id.icon_view), ViewBindings.findChildViewById(rootView, R.id.title_text), ViewBindings.findChildViewById(rootView, R.id.chevron_view), ViewBindings.findChildViewById(rootView, R.id.divider_view));
    }
}

