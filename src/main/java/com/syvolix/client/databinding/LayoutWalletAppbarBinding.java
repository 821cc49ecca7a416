/*
 * Holds the views of the wallet's collapsing app bar, so callers read them from final fields
 * instead of searching the tree again. inflate builds the tree from the layout with no parent and
 * passes it to bind. bind casts the root and finds each child by id once.
 */
package com.syvolix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syvolix.client.R;

/** View binding of layout_wallet_appbar.xml: the wallet's header (code, pending and saved amounts, toolbar). */
public final class LayoutWalletAppbarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView couponAvailableTitleText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView pendingText;

    @NonNull
    public final TextView savedText;

    @NonNull
    public final Toolbar toolbar;

    private LayoutWalletAppbarBinding(@NonNull AppBarLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView couponAvailableTitleText, @NonNull TextView codeText, @NonNull TextView pendingText, @NonNull TextView savedText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        // appBarLayout is the root itself, so it and getRoot() return one and the same view.
        this.appBarLayout = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.couponAvailableTitleText = couponAvailableTitleText;
        this.codeText = codeText;
        this.pendingText = pendingText;
        this.savedText = savedText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWalletAppbarBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so the caller must add getRoot()
        // to a container itself.
        return bind(inflater.inflate(R.layout.layout_wallet_appbar, null, false));
    }

    @NonNull
    public static LayoutWalletAppbarBinding bind(@NonNull View rootView) {
        // The root must be an AppBarLayout or the cast throws ClassCastException. Each child comes
        // from one id search under this root, passed in the constructor's order.
        return new LayoutWalletAppbarBinding((AppBarLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar), ViewBindings.findChildViewById(rootView, R.id.coupon_available_title_text), ViewBindings.findChildViewById(rootView, R.id.code_text), ViewBindings.findChildViewById(rootView, R.id.pending_text), ViewBindings.findChildViewById(rootView, R.id.saved_text), ViewBindings.findChildViewById(rootView, R.id.toolbar));
    }
}
