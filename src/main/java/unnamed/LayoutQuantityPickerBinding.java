/*
 * Holds the quantity picker's views: a container with the delete and remove buttons, a layout with
 * the quantity text, and an add button. The layout's views go straight into the given parent, so
 * the parent itself serves as the binding's root. Every child is found by id under that parent,
 * after inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds layout_quantity_picker: the picker's delete and remove actions, the quantity and the add action.
 */
public final class LayoutQuantityPickerBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final LinearLayout actionsContainer;

    @NonNull
    public final ImageButton actionDelete;

    @NonNull
    public final ImageButton actionRemove;

    @NonNull
    public final LinearLayout quantityLayout;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final MaterialButton actionAdd;

    private LayoutQuantityPickerBinding(@NonNull ViewGroup rootView, @NonNull LinearLayout actionsContainer, @NonNull ImageButton actionDelete, @NonNull ImageButton actionRemove, @NonNull LinearLayout quantityLayout, @NonNull TextView quantityText, @NonNull MaterialButton actionAdd) {
        this.rootView = rootView;
        this.actionsContainer = actionsContainer;
        this.actionDelete = actionDelete;
        this.actionRemove = actionRemove;
        this.quantityLayout = quantityLayout;
        this.quantityText = quantityText;
        this.actionAdd = actionAdd;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    /** The layout is a merge: its views are added to {@code parent}. */
    @NonNull
    public static LayoutQuantityPickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The two-argument inflate attaches to parent, which a merge layout requires. Its children
        // become parent's children, so the lookups below must search parent and must run after
        // this call.
        inflater.inflate(R.layout.layout_quantity_picker, parent);
        // getRoot therefore returns the caller's own parent, not a view created here.
        ViewGroup root = parent;
        return new LayoutQuantityPickerBinding(root,
                ViewBindings.findChildViewById(root, R.id.actions_container),
                ViewBindings.findChildViewById(root, R.id.action_delete),
                ViewBindings.findChildViewById(root, R.id.action_remove),
                ViewBindings.findChildViewById(root, R.id.quantity_layout),
                ViewBindings.findChildViewById(root, R.id.quantity_text),
                ViewBindings.findChildViewById(root, R.id.action_add));
    }
}
