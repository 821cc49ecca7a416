/*
 * Wraps the frame_item layout's root FrameLayout; inflate creates the view and bind only casts a
 * given one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds frame_item: an empty frame row.
 */
public final class FrameItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FrameItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but never attaching lets the parent supply layout params;
        // attaching is then done by hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.frame_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FrameItemBinding bind(@NonNull View rootView) {
        return new FrameItemBinding((FrameLayout) rootView);
    }
}
