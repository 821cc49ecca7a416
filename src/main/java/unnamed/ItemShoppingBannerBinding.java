/*
 * Inflates the banner row and binds it so that the banners container and the root are the same
 * LinearLayout. Callers get a typed container to add banner views into. bind can also wrap a view
 * of this layout that was inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of item_shopping_banner.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemShoppingBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, set in bind.
     */
    @NonNull
    public final LinearLayout banners;

    private ItemShoppingBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout banners) {
        this.rootView = rootView;
        this.banners = banners;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so it is added to a parent at most once, below.
        View root = inflater.inflate(R.layout.item_shopping_banner, parent, false);
        // A true flag needs a non-null parent; the view is appended to it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingBannerBinding bind(@NonNull View rootView) {
        // The container is the root itself, cast rather than found by id, so no missing-view check
        // applies; a root that is not a LinearLayout throws ClassCastException.
        LinearLayout banners = (LinearLayout) rootView;
        return new ItemShoppingBannerBinding((LinearLayout) rootView, banners);
    }
}
