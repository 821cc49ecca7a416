/*
 * Binds a merge-style button layout whose views are inflated straight into a caller-supplied
 * parent, which then serves as the binding's root. The action button and the nested progress view
 * binding are found among the parent's children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Binds component_snap_tab_progress_button, merged into its parent: the action button and the progress view.
 */
public final class SnapTabProgressButtonBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LayoutProgressViewBinding progressView;

    private SnapTabProgressButtonBinding(@NonNull ViewGroup rootView, @NonNull MaterialButton actionButton,
            @NonNull LayoutProgressViewBinding progressView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static SnapTabProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent and no attach flag, inflate adds the layout's views to parent, so
        // there is no separate root to keep.
        inflater.inflate(R.layout.component_snap_tab_progress_button, parent);
        // The progress view is looked up by id and passed to its own binding's bind.
        return new SnapTabProgressButtonBinding(parent, ViewBindings.findChildViewById(parent, R.id.action_button),
                LayoutProgressViewBinding.bind(ViewBindings.findChildViewById(parent, R.id.progress_view)));
    }
}
