/*
 * Wraps the inflated item_timeslot_info layout: a LinearLayout root with a picture, a title and a
 * message text. inflate casts the view and optionally attaches it, and the private constructor
 * resolves the three children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_timeslot_info: a day's notification: its picture, title and message.
 */
public final class ItemTimeslotInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    /**
     * Children are found with findChildViewById and no null checks, so a missing id leaves its
     * field null. A view of another type throws ClassCastException at the assignment.
     */
    private ItemTimeslotInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.pictureImage = ViewBindings.findChildViewById(rootView, R.id.picture_image);
        this.title = ViewBindings.findChildViewById(rootView, R.id.title);
        this.message = ViewBindings.findChildViewById(rootView, R.id.message);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimeslotInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimeslotInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast requires a LinearLayout root. The parent supplies layout params, with attaching
        // left to the next line.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_timeslot_info, parent, false);
        // A null parent with attachToParent true throws here.
        if (attachToParent) parent.addView(root);
        return new ItemTimeslotInfoBinding(root);
    }
}
