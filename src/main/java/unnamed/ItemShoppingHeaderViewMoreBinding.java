/*
 * Wraps the inflated item_shopping_header_view_more layout. It exposes the LinearLayout root
 * twice, through getRoot and through the public container field, plus the nameView text. inflate
 * passes the new view to bind, which checks for the one required child and builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of item_shopping_header_view_more.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemShoppingHeaderViewMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView nameView;

    private ItemShoppingHeaderViewMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.container = container;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingHeaderViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingHeaderViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false gives the view layout params from
        // that parent. The optional addView then attaches it, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_shopping_header_view_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingHeaderViewMoreBinding bind(@NonNull View rootView) {
        // container is the root itself, not a child. ViewBindings.findChildViewById searches only
        // descendants, so the root is taken by cast, and a root that is not a LinearLayout throws
        // ClassCastException here.
        LinearLayout container = (LinearLayout) rootView;
        TextView nameView = ViewBindings.findChildViewById(rootView, R.id.name_view);
        // Stops with the resource name of name_view when the layout lacks it, so nameView is never
        // null in a returned binding.
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name_view));
        }
        return new ItemShoppingHeaderViewMoreBinding((LinearLayout) rootView, container, nameView);
    }
}
