/*
 * Wraps the progress view layout, whose only bound view is its FrameLayout root; bind casts the
 * given view and keeps it, so getRoot hands back that same view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout_progress_view, the spinner a progress button shows while it works.
 */
public final class LayoutProgressViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    private LayoutProgressViewBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutProgressViewBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when rootView is not a FrameLayout.
        return new LayoutProgressViewBinding((FrameLayout) rootView);
    }
}
