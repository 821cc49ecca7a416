/*
 * Inflates component_progress_snap_tab_layout and holds its two action buttons, a MaterialButton
 * and a SnapTabProgressButton, both found by id below the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syvolix.client.presentation.components.progressbutton.SnapTabProgressButton;

/**
 * Binds component_progress_snap_tab_layout: the plain first action and the progress button of the second.
 */
public final class ProgressSnapTabLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionOneButton;

    @NonNull
    public final SnapTabProgressButton actionTwoButton;

    /**
     * Only the static inflate builds this, so every binding comes from a freshly inflated layout.
     */
    private ProgressSnapTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionOneButton,
            @NonNull SnapTabProgressButton actionTwoButton) {
        this.rootView = rootView;
        this.actionOneButton = actionOneButton;
        this.actionTwoButton = actionTwoButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressSnapTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and then adding the view keeps the returned view the root itself,
        // so the cast to LinearLayout holds whether or not it is attached; attaching needs a
        // non-null parent.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.component_progress_snap_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both buttons are searched among the root's descendants, not on the root itself.
        return new ProgressSnapTabLayoutBinding(root, ViewBindings.findChildViewById(root, R.id.action_one_button),
                ViewBindings.findChildViewById(root, R.id.action_two_button));
    }
}
