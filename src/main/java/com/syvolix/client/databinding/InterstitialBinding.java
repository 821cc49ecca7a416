/*
 * Binds the interstitial screen: a FrameLayout root holding a WebView and a progress button from
 * the core components. inflate loads R.layout.activity_interstitial, which keeps an activity_
 * prefix unlike the class name, and passes the root to bind. bind checks the web view first and
 * the button second, throwing a NullPointerException for whichever is absent first, then casts the
 * root.
 */
package com.syvolix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;
import com.syvolix.client.R;

/** View binding of activity_interstitial.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class InterstitialBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ActionPrimaryProgressButton progressButton;

    private InterstitialBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull ActionPrimaryProgressButton progressButton) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressButton = progressButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterstitialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root carries no layout params until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterstitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is named activity_interstitial. Renaming the XML file changes this
        // constant, not the class name.
        View root = inflater.inflate(R.layout.activity_interstitial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterstitialBinding bind(@NonNull View rootView) {
        // Found among the root's descendants. A WebView that is itself the root would not be
        // returned.
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.web_view));
        }
        ActionPrimaryProgressButton progressButton = ViewBindings.findChildViewById(rootView, R.id.progress_button);
        if (progressButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_button));
        }
        // A root that is not a FrameLayout passes both lookups and then fails here with
        // ClassCastException.
        return new InterstitialBinding((FrameLayout) rootView, webView, progressButton);
    }
}
