/*
 * Holds the views of one inflated component_input_secondary_layout: inflate builds the view tree
 * and hands it to bind, which casts the root to FrameLayout and finds the EditText by its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds component_input_secondary_layout: the field the user types in.
 */
public final class InputSecondaryLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText input;

    private InputSecondaryLayoutBinding(@NonNull FrameLayout rootView, @NonNull EditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputSecondaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params for the
        // root; the next line does the attaching, so both paths end in bind.
        View root = inflater.inflate(R.layout.component_input_secondary_layout, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // unchecked.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static InputSecondaryLayoutBinding bind(@NonNull View rootView) {
        return new InputSecondaryLayoutBinding((FrameLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.input));
    }
}
