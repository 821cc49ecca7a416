/*
 * Holds typed references to a card row layout's root LinearLayout, its icon ImageView and its
 * title TextView. inflate creates the layout and hands it to bind, which looks up the two children
 * by id.
 */
package unnamed;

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

/**
 * Binds simple_text_item_for_card_view: icon and text of a card row.
 */
public final class SimpleTextItemForCardViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    private SimpleTextItemForCardViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTextItemForCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so the parent only supplies layout
        // parameters. When attaching is asked for, it is done on the next line.
        View root = inflater.inflate(R.layout.simple_text_item_for_card_view, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SimpleTextItemForCardViewBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, so binding any other view type throws
        // ClassCastException.
        return new SimpleTextItemForCardViewBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.icon_image), ViewBindings.findChildViewById(rootView, R.id.title_text));
    }
}
