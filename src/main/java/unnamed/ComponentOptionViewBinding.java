/*
 * Gives typed access to an option's title, explanation and selection mark after the option layout
 * is merged into the caller's container. That container stays the binding's root, so the option's
 * own look comes from whatever view the caller passes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds component_option_view, merged into its parent: an option's title, its explanation and the mark shown when it is selected.
 */
public final class ComponentOptionViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView explanationView;

    @NonNull
    public final ImageView statusImage;

    private ComponentOptionViewBinding(@NonNull ViewGroup rootView, @NonNull TextView titleView, @NonNull TextView explanationView, @NonNull ImageView statusImage) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.explanationView = explanationView;
        this.statusImage = statusImage;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentOptionViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.component_option_view, parent);
        // The two-argument inflate has already attached the views to parent. The three ids are
        // then found among parent's children and handed to the constructor in field order.
        return new ComponentOptionViewBinding(parent, ViewBindings.findChildViewById(parent, R.id.title_view), ViewBindings.findChildViewById(parent, R.id.explanation_view), ViewBindings.findChildViewById(parent, R.id.status_image));
    }
}
