/*
 * Wraps the inflated item_shopping_header_section layout: a LinearLayout root holding one
 * TextView, exposed as the public field first. Both inflate overloads lead into bind, which finds
 * the text view among the root's descendants and builds the immutable binding.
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

/** View binding of item_shopping_header_section.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemShoppingHeaderSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView first;

    private ItemShoppingHeaderSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView first) {
        this.rootView = rootView;
        this.first = first;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingHeaderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is left to the explicit addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_shopping_header_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingHeaderSectionBinding bind(@NonNull View rootView) {
        TextView first = ViewBindings.findChildViewById(rootView, R.id.first);
        // A missing id fails at once and names the id's resource, so first is never null once bind
        // returns.
        if (first == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.first));
        }
        // The root must be a LinearLayout; any other type makes this cast throw
        // ClassCastException.
        return new ItemShoppingHeaderSectionBinding((LinearLayout) rootView, first);
    }
}
