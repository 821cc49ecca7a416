/*
 * Binds a single category row: a LinearLayout root with an icon, a name and a state image. inflate
 * builds the row from R.layout.item_category and passes it to bind. bind resolves the three ids in
 * order and throws a NullPointerException for the first one absent. The row and subcategory
 * bindings both use R.id.name_text. Since each lookup is scoped to its own root, the shared id
 * does not clash.
 */
package com.syvolix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of item_category.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * iconImage and stateView are both ImageViews. Only their ids tell them apart.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView stateView;

    /**
     * The constructor takes two ImageView parameters in a row. The call in bind must keep
     * iconImage before stateView, because a swap would compile.
     */
    private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull ImageView stateView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with the attach flag false gives the row layout params of the parent's
        // type without adding it. When rows are handed to a container that adds them itself, the
        // flag must stay false or the row would end up added twice.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.icon_image);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_image));
        }
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name_text));
        }
        // Checked last, so a layout missing both icon_image and state_view reports icon_image.
        ImageView stateView = ViewBindings.findChildViewById(rootView, R.id.state_view);
        if (stateView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.state_view));
        }
        // The LinearLayout cast runs after all lookups. A root of another type fails here with
        // ClassCastException.
        return new ItemCategoryBinding((LinearLayout) rootView, iconImage, nameText, stateView);
    }
}
