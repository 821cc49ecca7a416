/*
 * Binds the explore app bar: an AppBarLayout root and a toolbar inside it. FragmentExploreBinding
 * also calls bind, on the view it finds under R.id.app_bar. bind takes the root as the
 * appbarLayout field, then finds the toolbar below it. It throws a NullPointerException when the
 * toolbar is absent.
 */
package com.syvolix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.syvolix.client.R;

/** View binding of layout_explore_appbar.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class LayoutExploreAppbarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final Toolbar toolbar;

    private LayoutExploreAppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExploreAppbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached app bar with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExploreAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_explore_appbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExploreAppbarBinding bind(@NonNull View rootView) {
        // Taken from the root, since lookups by id skip the root. A root of another type throws
        // ClassCastException here, before the toolbar lookup.
        AppBarLayout appbarLayout = (AppBarLayout) rootView;
        // R.id.toolbar is shared with other layouts. The search covers only this app bar's
        // descendants, so a toolbar elsewhere on the screen is never picked up.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        // The root is passed twice, as rootView and appbarLayout, and both fields hold the same
        // object.
        return new LayoutExploreAppbarBinding((AppBarLayout) rootView, appbarLayout, toolbar);
    }
}
