/*
 * Inflates a layout that is a single TextView and keeps it as the typed root; there are no child
 * views to look up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_address_picker_info: the note under the user's addresses.
 */
public final class ItemPickerInfoBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemPickerInfoBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPickerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so no parent layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPickerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast needs the layout's root to be a TextView, or ClassCastException is thrown here.
        TextView root = (TextView) inflater.inflate(R.layout.item_address_picker_info, parent, false);
        // A true flag needs a non-null parent; the view is appended after the parent's other
        // children.
        if (attachToParent) parent.addView(root);
        return new ItemPickerInfoBinding(root);
    }
}
