/*
 * Inflates the order-detail layout and keeps its root, with the toolbar and list found inside it.
 * The constructor is private, so inflate is the only way to build one, and getRoot hands the root
 * to whoever sets it as content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_history_detail: the order detail: its toolbar (title, status, progress) and its rows.
 */
public final class ActivityHistoryDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root's layout_ attributes are not resolved against
        // anything. The cast requires the layout's top view to be a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_history_detail, null, false);
        return new ActivityHistoryDetailBinding(root, ViewBindings.findChildViewById(root, R.id.toolbar), ViewBindings.findChildViewById(root, R.id.recycler_view));
    }
}
