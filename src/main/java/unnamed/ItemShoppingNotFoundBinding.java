/*
 * Wraps the inflated item_shopping_not_found layout: a LinearLayout root with a title text and a
 * MaterialButton exposed as actionButton. inflate builds the view and passes it to bind. bind
 * looks up both children in order, fails on the first missing one, and then builds the binding.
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
import com.google.android.material.button.MaterialButton;
import com.syvolix.client.R;

/** View binding of item_shopping_not_found.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemShoppingNotFoundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialButton actionButton;

    private ItemShoppingNotFoundBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.title = title;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params. addView below attaches the view and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_shopping_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingNotFoundBinding bind(@NonNull View rootView) {
        // title is checked first, so when both views are missing the exception names title.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        // The generic lookup takes its type from this assignment. A view with this id that is not
        // a MaterialButton throws ClassCastException here instead of returning null.
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
        }
        // The root must be a LinearLayout, or the cast throws.
        return new ItemShoppingNotFoundBinding((LinearLayout) rootView, title, actionButton);
    }
}
