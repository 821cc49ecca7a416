/*
 * Inflates the company list holder, a FrameLayout, and binds the RecyclerView inside it by id.
 * inflate creates the tree detached, attaches it if asked, then calls bind, which throws a
 * NullPointerException naming the id if the list is missing. The caller supplies the list's layout
 * manager and adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of item_shopping_company_list.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemShoppingCompanyListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemShoppingCompanyListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingCompanyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so it is added to a parent at most once.
        View root = inflater.inflate(R.layout.item_shopping_company_list, parent, false);
        // A true flag needs a non-null parent; the view is appended to it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingCompanyListBinding bind(@NonNull View rootView) {
        // Searches only below the root, so the FrameLayout itself is never returned.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        // The cast needs the layout's root to be a FrameLayout, or ClassCastException is thrown.
        return new ItemShoppingCompanyListBinding((FrameLayout) rootView, recyclerView);
    }
}
