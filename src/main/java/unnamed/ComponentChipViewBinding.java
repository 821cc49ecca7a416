/*
 * Inflates the chip layout, optionally attaches it to a parent, and wraps the inflated view so its
 * label can be reached as a field. Both inflate overloads end in bind, which can also wrap a chip
 * view that was inflated some other way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds component_chip_view: the chip of a row: its label.
 */
public final class ComponentChipViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView label;

    private ComponentChipViewBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentChipViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentChipViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching the view. The next line
        // attaches it instead, so the root handed to bind is the inflated view and not parent. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.component_chip_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ComponentChipViewBinding bind(@NonNull View rootView) {
        // The cast requires the layout's top view to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new ComponentChipViewBinding((FrameLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.label));
    }
}
