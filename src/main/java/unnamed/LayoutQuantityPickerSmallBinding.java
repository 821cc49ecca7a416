/*
 * Holds the small quantity picker: a decrement button, the quantity text and an increment button.
 * Its inflate adds the layout's views straight into the given parent and then builds the binding
 * over that parent. The parent doubles as the root, and there is no separate bind step.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds layout_quantity_picker_small: the small picker's minus button, quantity and plus button.
 */
public final class LayoutQuantityPickerSmallBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageButton decrementButton;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final MaterialButton incrementButton;

    private LayoutQuantityPickerSmallBinding(@NonNull ViewGroup rootView, @NonNull ImageButton decrementButton, @NonNull TextView quantityText, @NonNull MaterialButton incrementButton) {
        this.rootView = rootView;
        this.decrementButton = decrementButton;
        this.quantityText = quantityText;
        this.incrementButton = incrementButton;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        // Returns the parent that was given to inflate.
        return rootView;
    }

    /** The layout is a merge: its views are added to {@code parent}. */
    @NonNull
    public static LayoutQuantityPickerSmallBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching here is needed because the layout is a merge; the id lookups that follow find
        // the buttons and text only once they are parent's children.
        inflater.inflate(R.layout.layout_quantity_picker_small, parent);
        ViewGroup root = parent;
        return new LayoutQuantityPickerSmallBinding(root,
                ViewBindings.findChildViewById(root, R.id.decrement_button),
                ViewBindings.findChildViewById(root, R.id.quantity_text),
                ViewBindings.findChildViewById(root, R.id.increment_button));
    }
}
