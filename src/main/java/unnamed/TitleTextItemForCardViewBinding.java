/*
 * Binds the title_text_item_for_card_view layout, a LinearLayout holding an icon and a title, to
 * typed fields. inflate builds the view and hands it to bind, which looks up both children by id.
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
 * Binds title_text_item_for_card_view: icon and title of a card row.
 */
public final class TitleTextItemForCardViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    private TitleTextItemForCardViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleText) {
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
    public static TitleTextItemForCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false still applies its layout params to root. When
        // attachToParent is true, parent must be non-null because root is added with
        // parent.addView.
        View root = inflater.inflate(R.layout.title_text_item_for_card_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TitleTextItemForCardViewBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout for the cast. The layout must also contain icon_image
        // and title_text, since findChildViewById returns null for an id it does not find.
        return new TitleTextItemForCardViewBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.icon_image), ViewBindings.findChildViewById(rootView, R.id.title_text));
    }
}
