/*
 * Wraps the inflated item_timeslot_next_day layout: a FrameLayout root with an inner card and a
 * date text. inflate casts and optionally attaches the view, and the private constructor looks up
 * both children.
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
 * Binds item_timeslot_next_day: the card that leads to the next day, with its date.
 */
public final class ItemTimeslotNextDayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout card;

    @NonNull
    public final TextView dateText;

    private ItemTimeslotNextDayBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // card is looked up as a descendant, because findChildViewById never returns the root
        // itself, so the card id must sit on a child. It is not null-checked, so a missing id
        // leaves it null.
        this.card = ViewBindings.findChildViewById(rootView, R.id.card);
        this.dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimeslotNextDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimeslotNextDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast requires a FrameLayout root, and attaching needs a non-null parent.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.item_timeslot_next_day, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemTimeslotNextDayBinding(root);
    }
}
