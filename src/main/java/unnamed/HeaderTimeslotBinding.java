/*
 * Inflates header_timeslot, a layout whose root is one TextView, and wraps it so callers reach
 * that view as both root and titleText.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds header_timeslot: the live state of a history cart above its products.
 */
public final class HeaderTimeslotBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleText;

    private HeaderTimeslotBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        this.titleText = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderTimeslotBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflate with attach false so the TextView itself comes back; true would return the
        // parent and fail the cast.
        TextView root = (TextView) inflater.inflate(R.layout.header_timeslot, parent, false);
        // A null parent skips attaching even when asked.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new HeaderTimeslotBinding(root);
    }
}
