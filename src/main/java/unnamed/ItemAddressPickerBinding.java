/*
 * Holds an inflated item_address_picker row: inflate builds the LinearLayout and the constructor
 * finds the radio button, address text and edit button by their ids. A binding is only made
 * through inflate, as there is no bind for a view inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_address_picker: an address row: its check mark, the address and its edit button.
 */
public final class ItemAddressPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton check;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final Button editButton;

    private ItemAddressPickerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The lookups run once here, so the final fields never change; findChildViewById gives
        // null for an id the layout lacks.
        this.check = ViewBindings.findChildViewById(rootView, R.id.check);
        this.addressText = ViewBindings.findChildViewById(rootView, R.id.address_text);
        this.editButton = ViewBindings.findChildViewById(rootView, R.id.edit_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row is not attached, and its root layout attributes are not applied
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_address_picker, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemAddressPickerBinding(root);
    }
}
