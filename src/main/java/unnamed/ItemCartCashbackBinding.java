/*
 * Holds an inflated item_cart_header_cashback row: inflate builds it and bind casts the root to
 * FrameLayout and finds the cashback layout, icon and title by their ids. The one-argument inflate
 * passes no parent and does not attach, so the root's layout attributes are not applied until the
 * row is added to a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_cart_header_cashback: a cashback header of a cart's products.
 */
public final class ItemCartCashbackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout cashbackLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    private ItemCartCashbackBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cashbackLayout, @NonNull ImageView iconImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cashbackLayout = cashbackLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartCashbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartCashbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflating, not through the inflater, so both paths return
        // through bind; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_cart_header_cashback, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCartCashbackBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or the cast throws.
        return new ItemCartCashbackBinding((FrameLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.cashback_layout), ViewBindings.findChildViewById(rootView, R.id.icon_image), ViewBindings.findChildViewById(rootView, R.id.title_text));
    }
}

