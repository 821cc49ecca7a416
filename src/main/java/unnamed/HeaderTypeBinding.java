/*
 * Inflates header_type into its single TextView root and keeps that view as both root and
 * titleText.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds header_type: the header of a history cart's products in one status.
 */
public final class HeaderTypeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleText;

    private HeaderTypeBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        // Same object as rootView, since a TextView has no children.
        this.titleText = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false here, since true would make inflate return the parent rather than the
        // TextView being cast.
        TextView root = (TextView) inflater.inflate(R.layout.header_type, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new HeaderTypeBinding(root);
    }
}
