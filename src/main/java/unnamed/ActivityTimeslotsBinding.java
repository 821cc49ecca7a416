/*
 * Inflates activity_timeslots and lets the private constructor find the toolbar, day list, banner,
 * state layout and timeslot list under the root. Both inflate overloads end in that constructor,
 * the parameterless one with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennevio.core.presentation.components.MultiStateFrameLayout;
import com.syvolix.client.presentation.components.TimeslotsBannerView;

/**
 * Binds activity_timeslots: the toolbar, the day strip, the express or fee banner and the day's timeslots in their load states.
 */
public final class ActivityTimeslotsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView dateList;

    @NonNull
    public final TimeslotsBannerView banner;

    @NonNull
    public final MultiStateFrameLayout stateLayout;

    @NonNull
    public final RecyclerView timeslotList;

    /**
     * Unlike the other bindings' constructors, this one does the lookups itself. The root must
     * therefore already hold the inflated layout when it is called.
     */
    private ActivityTimeslotsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        this.dateList = ViewBindings.findChildViewById(rootView, R.id.date_list);
        this.banner = ViewBindings.findChildViewById(rootView, R.id.banner);
        this.stateLayout = ViewBindings.findChildViewById(rootView, R.id.state_layout);
        this.timeslotList = ViewBindings.findChildViewById(rootView, R.id.timeslot_list);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimeslotsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimeslotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false keeps the returned view the layout's own LinearLayout for the cast even when a
        // parent is given. The parent only supplies layout parameters.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_timeslots, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new ActivityTimeslotsBinding(root);
    }
}
