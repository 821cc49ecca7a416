/*
 * Gives typed access to the three text views of a merged price row. Inflate adds the row's views
 * to the given parent and looks each up by id there, so the parent stands in as the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds price_summary_item: one price row: title, subtitle and value.
 */
public final class PriceSummaryItemBinding implements ViewBinding {
    /**
     * This is the parent given to inflate, not a view of the row itself.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    private PriceSummaryItemBinding(@NonNull ViewGroup rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to the parent, so a parent is always required, and
        // each call adds another row's views to it.
        inflater.inflate(R.layout.price_summary_item, parent);
        return new PriceSummaryItemBinding(parent, ViewBindings.findChildViewById(parent, R.id.title_view), ViewBindings.findChildViewById(parent, R.id.subtitle_view), ViewBindings.findChildViewById(parent, R.id.value_view));
    }
}
