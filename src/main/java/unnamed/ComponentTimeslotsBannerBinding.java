/*
 * Inflates the timeslots banner and binds it. The constructor does the id lookups itself instead
 * of receiving views, so the inflated root is the only input. There is no bind method, so inflate
 * is the sole entry.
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
 * Binds component_timeslots_banner: the banner's body with its icon and text.
 */
public final class ComponentTimeslotsBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private ComponentTimeslotsBannerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // body is the very same LinearLayout as rootView, so any change made through body changes
        // the root and the other way round.
        this.body = rootView;
        // The lookups run in the constructor, against the root passed in, and search below its
        // children.
        this.icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        this.text = ViewBindings.findChildViewById(rootView, R.id.text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentTimeslotsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentTimeslotsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast happens at inflation, so a layout whose top view is not a LinearLayout fails
        // before any lookup. false keeps the returned view as the banner itself.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.component_timeslots_banner, parent, false);
        if (attachToParent) parent.addView(root);
        return new ComponentTimeslotsBannerBinding(root);
    }
}
