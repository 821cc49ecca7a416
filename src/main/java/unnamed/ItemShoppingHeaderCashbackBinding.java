/*
 * Inflates the cashback header and binds it in two ways: the root itself serves as the container,
 * and the icon, title and progress bar are found by id below it. inflate builds the tree detached,
 * attaches it if asked, then calls bind, which also accepts a view of this layout inflated
 * elsewhere. Lookups run icon, title, progress bar, and the first missing id throws a
 * NullPointerException naming it. So a returned binding always has every field set.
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

/** View binding of item_shopping_header_cashback.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemShoppingHeaderCashbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, set in bind.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView categoryIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar progressBar;

    private ItemShoppingHeaderCashbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView categoryIcon, @NonNull TextView title, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.categoryIcon = categoryIcon;
        this.title = title;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingHeaderCashbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: no parent layout params and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingHeaderCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so it is added to a parent at most once.
        View root = inflater.inflate(R.layout.item_shopping_header_cashback, parent, false);
        // A true flag needs a non-null parent; the view is appended to it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingHeaderCashbackBinding bind(@NonNull View rootView) {
        // The container is the root cast, not found by id, so it has no missing-view check; a root
        // that is not a LinearLayout throws ClassCastException here, before any lookup.
        LinearLayout container = (LinearLayout) rootView;
        // Searches only below the root; the root itself is never a match.
        ImageView categoryIcon = ViewBindings.findChildViewById(rootView, R.id.category_icon);
        if (categoryIcon == null) {
            // getResourceName gives the id's package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.category_icon));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
        }
        // Reached only after all three lookups succeed; rootView and container are passed as the
        // same object.
        return new ItemShoppingHeaderCashbackBinding((LinearLayout) rootView, container, categoryIcon, title, progressBar);
    }
}
