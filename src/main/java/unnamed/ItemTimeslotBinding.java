/*
 * Wraps the inflated item_timeslot row: a LinearLayout root with a RadioButton check, a time text
 * and a fee text. inflate casts the new view and passes it straight to the constructor, which
 * resolves the three children. No bind method exists, so the binding can only be built through
 * inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_timeslot: a timeslot row: its check mark, hours and fee.
 */
public final class ItemTimeslotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton check;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView feeText;

    /**
     * Lookups run here with no null checks, so an absent id leaves that field null rather than
     * throwing.
     */
    private ItemTimeslotBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.check = ViewBindings.findChildViewById(rootView, R.id.check);
        this.timeText = ViewBindings.findChildViewById(rootView, R.id.time_text);
        this.feeText = ViewBindings.findChildViewById(rootView, R.id.fee_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimeslotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast requires a LinearLayout root. Passing parent with attach set to false gives the
        // view layout params from that parent.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_timeslot, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new ItemTimeslotBinding(root);
    }
}
