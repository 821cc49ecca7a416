/*
 * Inflates the cashback offer banner and binds its image, title and progress bar by id. inflate
 * creates the tree detached, attaches it if asked, then delegates to bind, which can also wrap a
 * view of this layout inflated elsewhere. Lookups run in field order, and the first missing id
 * stops everything with a NullPointerException carrying its resource name. So a returned binding
 * always has all three views set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of item_shopping_cashback_banner.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemShoppingCashbackBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView offerImage;

    @NonNull
    public final TextView offerTitle;

    @NonNull
    public final ProgressBar offerProgress;

    private ItemShoppingCashbackBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView offerImage, @NonNull TextView offerTitle, @NonNull ProgressBar offerProgress) {
        this.rootView = rootView;
        this.offerImage = offerImage;
        this.offerTitle = offerTitle;
        this.offerProgress = offerProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingCashbackBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: no parent layout params and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingCashbackBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so attaching happens at most once, in the check below.
        View root = inflater.inflate(R.layout.item_shopping_cashback_banner, parent, false);
        // A true flag needs a non-null parent; the view is appended to it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingCashbackBannerBinding bind(@NonNull View rootView) {
        // Searches only below the root; the root itself never counts as a match.
        ImageView offerImage = ViewBindings.findChildViewById(rootView, R.id.offer_image);
        if (offerImage == null) {
            // getResourceName gives the id's package:type/name form, so the message points at the
            // exact view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.offer_image));
        }
        TextView offerTitle = ViewBindings.findChildViewById(rootView, R.id.offer_title);
        if (offerTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.offer_title));
        }
        ProgressBar offerProgress = ViewBindings.findChildViewById(rootView, R.id.offer_progress);
        if (offerProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.offer_progress));
        }
        // Reached only after all three lookups succeed; the cast needs a LinearLayout root.
        return new ItemShoppingCashbackBannerBinding((LinearLayout) rootView, offerImage, offerTitle, offerProgress);
    }
}
