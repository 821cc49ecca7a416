/*
 * Inflates the order-products layout and keeps its root, toolbar, refresh container and list, each
 * found once by id in inflate. The constructor is private, so inflate is the only entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_history_products: the toolbar and the order's products list, pulled down to refresh.
 */
public final class ActivityHistoryProductsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Pull-to-refresh container, kept next to recyclerView so a caller can drive the refresh
     * indicator and the list's contents through separate references.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityHistoryProductsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryProductsBinding inflate(@NonNull LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_history_products, null, false);
        // The lookups run in constructor-argument order: toolbar, swipe_refresh, recycler_view.
        // Each id must match the layout, since the field receives whatever view carries that id
        // under the root.
        return new ActivityHistoryProductsBinding(root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.swipe_refresh), ViewBindings.findChildViewById(root, R.id.recycler_view));
    }
}
