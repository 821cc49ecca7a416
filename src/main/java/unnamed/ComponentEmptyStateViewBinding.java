/*
 * Inflates the empty-state layout, optionally adds it to a parent, and wraps the inflated
 * LinearLayout together with its icon, two texts and two buttons. This binding has no bind method,
 * so inflate is the only way to build one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Binds component_empty_state_view: icon, title, subtitle and the two actions of an empty state.
 */
public final class ComponentEmptyStateViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialButton action;

    @NonNull
    public final MaterialButton secondaryAction;

    private ComponentEmptyStateViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull TextView subtitleText, @NonNull MaterialButton action,
            @NonNull MaterialButton secondaryAction) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitleText = subtitleText;
        this.action = action;
        this.secondaryAction = secondaryAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for layout params, because attachToRoot is false. This
        // keeps the returned root the inflated view, since inflating with attachToRoot true would
        // return parent instead.
        View root = inflater.inflate(R.layout.component_empty_state_view, parent, false);
        // parent is nullable here, but attachToParent true with a null parent throws a
        // NullPointerException, so a parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to LinearLayout, so the layout's top view must be one. Each id is found
        // below that root's children.
        return new ComponentEmptyStateViewBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.icon),
                ViewBindings.findChildViewById(root, R.id.title),
                ViewBindings.findChildViewById(root, R.id.subtitle_text),
                ViewBindings.findChildViewById(root, R.id.action),
                ViewBindings.findChildViewById(root, R.id.secondary_action));
    }
}
