/*
 * Builds the receipt screen's binding either by inflating its layout or by wrapping a view that is
 * already inflated. Both inflate overloads end in bind, which casts the root to LinearLayout and
 * finds the toolbar, list and help button by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.presentation.components.receipt.ReceiptSummaryItem;
import com.syvolix.client.presentation.components.receipt.ReceiptTextView;

/**
 * Binds activity_history_receipt: the views of the receipt screen the code looks up.
 */
public final class ActivityHistoryReceiptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button helpButton;

    private ActivityHistoryReceiptBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull Button helpButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.helpButton = helpButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout_ attributes be read against it. The false keeps
        // inflate returning the layout's own root rather than the parent, which bind needs for its
        // cast.
        View root = inflater.inflate(R.layout.activity_history_receipt, parent, false);
        // attachToParent must only be true with a non-null parent, because the root is then added
        // to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Works on any view whose top is this layout's LinearLayout, including one inflated elsewhere.
     * It creates nothing and only looks up the three children.
     */
    @NonNull
    public static ActivityHistoryReceiptBinding bind(@NonNull View rootView) {
        return new ActivityHistoryReceiptBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.toolbar), ViewBindings.findChildViewById(rootView, R.id.recycler_view), ViewBindings.findChildViewById(rootView, R.id.help_button));
    }
}
