/*
 * Gives typed access to the badge's icon and title after the badge layout is inflated straight
 * into a container the caller already has; that container, not a view of the layout, becomes the
 * binding's root.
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
 * Binds component_badge_view, merged into its parent: the badge's icon and its text chip.
 */
public final class ComponentBadgeViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView title;

    private ComponentBadgeViewBinding(@NonNull ViewGroup rootView, @NonNull ImageView iconImage,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.title = title;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentBadgeViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null root, the two-argument inflate adds the layout's views to parent itself.
        // Each id is then looked for below parent's children, so the returned binding and the
        // caller share parent as root.
        inflater.inflate(R.layout.component_badge_view, parent);
        return new ComponentBadgeViewBinding(parent, ViewBindings.findChildViewById(parent, R.id.icon_image),
                ViewBindings.findChildViewById(parent, R.id.title));
    }
}
