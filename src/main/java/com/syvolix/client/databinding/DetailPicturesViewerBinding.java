/*
 * Gives typed access to the toolbar, pager and indicator of the pictures viewer layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which looks the three views up in order
 * and builds the binding; the one-argument form inflates with no parent and does not attach.
 */
package com.syvolix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.rennevio.core.presentation.components.PagerIndicatorView;
import com.syvolix.client.R;

/** View binding of detail_pictures_viewer.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class DetailPicturesViewerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final PagerIndicatorView indicator;

    private DetailPicturesViewerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ViewPager pager, @NonNull PagerIndicatorView indicator) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pager = pager;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPicturesViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPicturesViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false, so the parent only supplies layout params;
        // the root is added to the parent by hand afterwards, then bound.
        View root = inflater.inflate(R.layout.detail_pictures_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPicturesViewerBinding bind(@NonNull View rootView) {
        // The views are checked in this order, so when several are missing the message names the
        // first of toolbar, pager and indicator.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            // getResourceName turns the id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pager));
        }
        PagerIndicatorView indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.indicator));
        }
        // The cast requires the root to be a LinearLayout; any other root fails here with a
        // ClassCastException even after all three views were found.
        return new DetailPicturesViewerBinding((LinearLayout) rootView, toolbar, pager, indicator);
    }
}
