/*
 * Holds direct references to the six views of the banner type A layout. Every inflate overload
 * inflates the layout and ends in bind, which looks each id up beneath the given root in field
 * order. bind builds the binding only when all six are present. The two-argument overload differs:
 * it merges the layout into parent, so parent becomes the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of layout_banner_type_a.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class LayoutBannerTypeABinding implements ViewBinding {
    /**
     * Holds the view bind was given, cast to ViewGroup, and getRoot returns it. After the
     * two-argument inflate this is the caller's parent, not the layout's own top view.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final FrameLayout cardView;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final LinearLayout outlineLayout;

    @NonNull
    public final TextView bannerTextTitle;

    @NonNull
    public final TextView bannerTextSubtitle;

    @NonNull
    public final ImageView foregroundImage;

    private LayoutBannerTypeABinding(@NonNull ViewGroup rootView, @NonNull FrameLayout cardView, @NonNull ImageView banner, @NonNull LinearLayout outlineLayout, @NonNull TextView bannerTextTitle, @NonNull TextView bannerTextSubtitle, @NonNull ImageView foregroundImage) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.banner = banner;
        this.outlineLayout = outlineLayout;
        this.bannerTextTitle = bannerTextTitle;
        this.bannerTextSubtitle = bannerTextSubtitle;
        this.foregroundImage = foregroundImage;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerTypeABinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerTypeABinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent as root attaches the inflated views to it, so the lookups in bind then
        // run against parent.
        inflater.inflate(R.layout.layout_banner_type_a, parent);
        return bind(parent);
    }

    public static LayoutBannerTypeABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout parameters. Attaching is left to the addView below, so
        // the binding root is always the inflated view.
        View root = inflater.inflate(R.layout.layout_banner_type_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerTypeABinding bind(@NonNull View rootView) {
        // Ids are checked in this order, so when several are missing the exception names card_view
        // first, then banner, and so on. The message uses getResourceName to give the full
        // resource name.
        FrameLayout cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_view));
        }
        ImageView banner = ViewBindings.findChildViewById(rootView, R.id.banner);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner));
        }
        LinearLayout outlineLayout = ViewBindings.findChildViewById(rootView, R.id.outline_layout);
        if (outlineLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.outline_layout));
        }
        TextView bannerTextTitle = ViewBindings.findChildViewById(rootView, R.id.banner_text_title);
        if (bannerTextTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner_text_title));
        }
        TextView bannerTextSubtitle = ViewBindings.findChildViewById(rootView, R.id.banner_text_subtitle);
        if (bannerTextSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner_text_subtitle));
        }
        ImageView foregroundImage = ViewBindings.findChildViewById(rootView, R.id.foreground_image);
        if (foregroundImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.foreground_image));
        }
        // This cast requires rootView to be a ViewGroup. Any other view type fails here with
        // ClassCastException, even when every child was found.
        return new LayoutBannerTypeABinding((ViewGroup) rootView, cardView, banner, outlineLayout, bannerTextTitle, bannerTextSubtitle, foregroundImage);
    }
}
