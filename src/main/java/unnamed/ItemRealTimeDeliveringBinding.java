/*
 * Inflates a layout that is a single TextView and exposes it as the typed root for the caller to
 * fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_real_time_delivering: the delivery's progress.
 */
public final class ItemRealTimeDeliveringBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemRealTimeDeliveringBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRealTimeDeliveringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast needs the layout's root to be a TextView; otherwise ClassCastException is
        // thrown here.
        TextView root = (TextView) inflater.inflate(R.layout.item_real_time_delivering, parent, false);
        // Adds to the parent only when asked and when one exists.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemRealTimeDeliveringBinding(root);
    }
}
