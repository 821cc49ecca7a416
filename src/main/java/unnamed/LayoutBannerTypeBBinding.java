/*
 * Holds direct references to the five views of the banner type B layout. All inflate overloads end
 * in bind, which finds each id beneath the root in field order and builds the binding only when
 * all five exist. The two-argument overload merges the layout into parent, which makes parent the
 * root.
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

/** View binding of layout_banner_type_b.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class LayoutBannerTypeBBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ViewGroup and returned by getRoot. After the
     * two-argument inflate this is the caller's parent.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final FrameLayout cardView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final LinearLayout outlineLayout;

    @NonNull
    public final TextView textMain;

    @NonNull
    public final TextView textSubtitle;

    private LayoutBannerTypeBBinding(@NonNull ViewGroup rootView, @NonNull FrameLayout cardView, @NonNull ImageView background, @NonNull LinearLayout outlineLayout, @NonNull TextView textMain, @NonNull TextView textSubtitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.background = background;
        this.outlineLayout = outlineLayout;
        this.textMain = textMain;
        this.textSubtitle = textSubtitle;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerTypeBBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerTypeBBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This attaches the inflated views to parent, so bind searches parent, and every view it
        // needs must sit beneath it.
        inflater.inflate(R.layout.layout_banner_type_b, parent);
        return bind(parent);
    }

    public static LayoutBannerTypeBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false means parent only shapes the layout parameters. The
        // addView below attaches when asked, which keeps the binding root the inflated view.
        View root = inflater.inflate(R.layout.layout_banner_type_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerTypeBBinding bind(@NonNull View rootView) {
        // The first id missing in this order, starting with card_view, raises NullPointerException
        // carrying its full resource name.
        FrameLayout cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_view));
        }
        ImageView background = ViewBindings.findChildViewById(rootView, R.id.background);
        if (background == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.background));
        }
        LinearLayout outlineLayout = ViewBindings.findChildViewById(rootView, R.id.outline_layout);
        if (outlineLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.outline_layout));
        }
        TextView textMain = ViewBindings.findChildViewById(rootView, R.id.text_main);
        if (textMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_main));
        }
        TextView textSubtitle = ViewBindings.findChildViewById(rootView, R.id.text_subtitle);
        if (textSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_subtitle));
        }
        // rootView must be a ViewGroup; anything else throws ClassCastException at this cast.
        return new LayoutBannerTypeBBinding((ViewGroup) rootView, cardView, background, outlineLayout, textMain, textSubtitle);
    }
}
