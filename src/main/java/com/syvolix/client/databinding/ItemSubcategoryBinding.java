/*
 * Binds a subcategory row: a LinearLayout root with one text view. inflate builds it from
 * R.layout.item_subcategory and passes it to bind. bind finds the text by id, throws a
 * NullPointerException naming the id if it is absent, and otherwise casts the root and wraps both.
 */
package com.syvolix.client.databinding;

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

/** View binding of item_subcategory.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemSubcategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    private ItemSubcategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is given, so the row has no layout params until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and attached afterwards. That way bind receives the row
        // itself rather than the parent that LayoutInflater returns when attaching.
        View root = inflater.inflate(R.layout.item_subcategory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubcategoryBinding bind(@NonNull View rootView) {
        // R.id.name_text is also used by the category row. The search is limited to this row's
        // descendants, so the two layouts cannot pick up each other's text view.
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name_text));
        }
        return new ItemSubcategoryBinding((LinearLayout) rootView, nameText);
    }
}
