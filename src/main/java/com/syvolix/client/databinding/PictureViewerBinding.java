/*
 * Holds the toolbar and picture views of the picture viewer layout. Both inflate variants end in
 * bind, which looks up each view by id and throws NullPointerException naming the missing id
 * before anything is built.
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
import android.widget.ImageView;
import com.syvolix.client.R;

/** View binding of picture_viewer.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class PictureViewerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView picture;

    private PictureViewerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView picture) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.picture = picture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the new root for bind rather than the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.picture_viewer, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureViewerBinding bind(@NonNull View rootView) {
        // The toolbar is checked first, so when both views are missing, the message names the
        // toolbar.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            // getResourceName gives the id as package:type/entry, so the message shows the layout
            // id that failed to match.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        ImageView picture = ViewBindings.findChildViewById(rootView, R.id.picture);
        if (picture == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.picture));
        }
        // The cast comes after both checks, so a root that is not a LinearLayout throws
        // ClassCastException only once both views are found.
        return new PictureViewerBinding((LinearLayout) rootView, toolbar, picture);
    }
}
