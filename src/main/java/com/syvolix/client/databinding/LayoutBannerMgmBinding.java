/*
 * Wraps the referral banner layout, whose root is the banner view itself. Only bind is offered: it
 * casts the given view and exposes it both as getRoot and as bannerMgmView, with no id lookup.
 */
package com.syvolix.client.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.syvolix.client.presentation.components.banners.BannerInfoTypeAView;

/** View binding of layout_banner_mgm.xml: the referral banner, which is the layout's root. */
public final class LayoutBannerMgmBinding implements ViewBinding {
    @NonNull
    private final BannerInfoTypeAView rootView;

    @NonNull
    public final BannerInfoTypeAView bannerMgmView;

    private LayoutBannerMgmBinding(@NonNull BannerInfoTypeAView rootView) {
        this.rootView = rootView;
        // Same instance as rootView, so both names always refer to one banner.
        this.bannerMgmView = rootView;
    }

    @Override
    @NonNull
    public BannerInfoTypeAView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerMgmBinding bind(@NonNull View rootView) {
        // No lookup or null check. A view of another type fails with ClassCastException.
        return new LayoutBannerMgmBinding((BannerInfoTypeAView) rootView);
    }
}
