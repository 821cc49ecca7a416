/*
 * Holds the small progress layout: a FrameLayout root and the ProgressBar inside it. bind is the
 * only way in; it casts the given root and looks the bar up by id once, so callers reuse the
 * binding rather than searching the tree again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout_progressbar_small, the small spinner an input shows while it works.
 */
public final class LayoutProgressbarSmallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressInternal;

    private LayoutProgressbarSmallBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressInternal) {
        this.rootView = rootView;
        this.progressInternal = progressInternal;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressbarSmallBinding bind(@NonNull View rootView) {
        return new LayoutProgressbarSmallBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.progress_internal));
    }
}
