/*
 * inflate creates double_title_text_item_for_card_view, optionally attaches it to parent, and
 * hands the view to bind. bind looks up the four child views by id under the LinearLayout root and
 * passes them to the private constructor. Because the fields are final, a binding keeps the views
 * found at bind time, and a different row view needs its own bind call.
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
 * Binds double_title_text_item_for_card_view: icon, title, subtitle and arrow of a card row.
 */
public final class DoubleTitleTextItemForCardViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView arrowImage;

    private DoubleTitleTextItemForCardViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView arrowImage) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.arrowImage = arrowImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoubleTitleTextItemForCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than parent, while
        // a non-null parent still supplies the root's layout params; attaching happens on the next
        // line.
        View root = inflater.inflate(R.layout.double_title_text_item_for_card_view, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DoubleTitleTextItemForCardViewBinding bind(@NonNull View rootView) {
        // bind also accepts a view inflated elsewhere, as long as its root is a LinearLayout; a
        // view of another type fails the cast.
        return new DoubleTitleTextItemForCardViewBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.icon_image), ViewBindings.findChildViewById(rootView, R.id.title_text), ViewBindings.findChildViewById(rootView, R.id.subtitle_text), ViewBindings.findChildViewById(rootView, R.id.arrow_image));
    }
}
