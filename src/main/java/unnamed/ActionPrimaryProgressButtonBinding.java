/*
 * Inflates a merge layout straight into a parent the caller supplies, then finds the action button
 * and the nested small-progress binding inside that parent. The layout adds its views to the
 * parent instead of producing a root of its own, so the parent serves as the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Binds component_action_primary_progress_button, merged into its parent: the action button and the
 * progress shown in its place.
 */
public final class ActionPrimaryProgressButtonBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LayoutProgressbarSmallBinding progress;

    private ActionPrimaryProgressButtonBinding(@NonNull ViewGroup rootView, @NonNull MaterialButton actionButton,
            @NonNull LayoutProgressbarSmallBinding progress) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionPrimaryProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A non-null parent makes this call attach the inflated views to it, which a merge root
        // requires.
        inflater.inflate(R.layout.component_action_primary_progress_button, parent);
        // Both lookups search the whole parent, so a view the parent already held under the same
        // id can be the one returned.
        return new ActionPrimaryProgressButtonBinding(parent, ViewBindings.findChildViewById(parent, R.id.action_button),
                LayoutProgressbarSmallBinding.bind(ViewBindings.findChildViewById(parent, R.id.progress)));
    }
}
