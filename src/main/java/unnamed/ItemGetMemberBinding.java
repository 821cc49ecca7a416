/*
 * Wraps item_get_member, whose root is itself the TextView, so the binding holds only the root and
 * looks up no children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_get_member: the user's coupon code, to share.
 */
public final class ItemGetMemberBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemGetMemberBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGetMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's root must be a TextView for this cast to hold.
        TextView root = (TextView) inflater.inflate(R.layout.item_get_member, parent, false);
        // A null parent skips attaching even when attachToParent is true, so the view is returned
        // unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemGetMemberBinding(root);
    }
}
