/*
 * Holds the root LinearLayout and close button of the magic cart first-time layout. Both inflate
 * variants end in bind, which casts the root and finds the button by id.
 */
package com.syvolix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/**
 * Binds activity_magic_cart_first_time: the magic cart explainer and its close button.
 */
public final class MagicCartFirstTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button closeButton;

    private MagicCartFirstTimeBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagicCartFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout gets no parent and is not attached; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagicCartFirstTimeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, because attaching there would return the
        // parent rather than the new root that bind needs; adding happens by hand next.
        View root = inflater.inflate(R.layout.activity_magic_cart_first_time, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MagicCartFirstTimeBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException.
        return new MagicCartFirstTimeBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.close_button));
    }
}

