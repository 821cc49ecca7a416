/*
 * Wraps the inflated item_timeslot_header: a FrameLayout root with one date text. inflate casts
 * the view and optionally attaches it, then the private constructor looks up dateText.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_timeslot_header: a day's header with its date.
 */
public final class ItemTimeslotHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView dateText;

    private ItemTimeslotHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // No null check is made, so a layout without date_text yields a null field instead of an
        // exception.
        this.dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimeslotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimeslotHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. A root that is not a FrameLayout throws
        // ClassCastException.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.item_timeslot_header, parent, false);
        // addView needs a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new ItemTimeslotHeaderBinding(root);
    }
}
