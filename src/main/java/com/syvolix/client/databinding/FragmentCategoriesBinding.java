/*
 * Turns the category screen layout into typed view references. inflate builds the view tree from
 * R.layout.fragment_categories and passes its root to bind, which finds the app bar, toolbar and
 * expandable category list by id and stores them in final fields. Both inflate overloads and any
 * caller holding an already-inflated view go through the same bind checks. The first id that
 * cannot be found stops binding with a NullPointerException naming that resource.
 */
package com.syvolix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.syvolix.client.R;

/** View binding of fragment_categories.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class FragmentCategoriesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ExpandableListView listCategory;

    private FragmentCategoriesBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull ExpandableListView listCategory) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.listCategory = listCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no parent-derived layout params and is
        // returned detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is wanted. LayoutInflater.inflate
        // with true returns the parent rather than the new root, and bind would then search and
        // cast the wrong view. Passing parent still lets the inflater build layout params of the
        // parent's type.
        View root = inflater.inflate(R.layout.fragment_categories, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoriesBinding bind(@NonNull View rootView) {
        // getResourceName gives the full name in the message, such as
        // com.syvolix.client:id/app_bar.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.app_bar));
        }
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        ExpandableListView listCategory = ViewBindings.findChildViewById(rootView, R.id.list_category);
        if (listCategory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list_category));
        }
        return new FragmentCategoriesBinding((LinearLayout) rootView, appBar, toolbar, listCategory);
    }
}
