/*
 * Holds the views of the progress layout: a LinearLayout root with a progress indicator and a
 * message text under it. inflate builds the view tree detached, adds it to the parent only when
 * asked, and then hands the root to bind. bind looks both children up by id once and keeps them in
 * final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout_progress: a spinner and the message under it.
 */
public final class LayoutProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressIndicatorView progress;

    @NonNull
    public final TextView message;

    private LayoutProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressIndicatorView progress, @NonNull TextView message) {
        this.rootView = rootView;
        this.progress = progress;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root rather than parent, so bind
        // can cast it to LinearLayout.
        View root = inflater.inflate(R.layout.layout_progress, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        return new LayoutProgressBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.progress), ViewBindings.findChildViewById(rootView, R.id.message));
    }
}
