/*
 * Wraps the inflated item_shopping_product_grid layout, a FrameLayout item, and exposes fourteen
 * views. They are the card itself; the picture, price, unit, name and package texts; the promotion
 * row with its icon and text; the quantity text; a MultiStateFrameLayout; a
 * QuantityPickerSmallView; and the image views actionPickerShow and closeButton. There is no
 * one-argument inflate, so callers always pass a parent and an attach flag before inflate hands
 * the view to bind. bind resolves the thirteen children one after another, throws on the first
 * missing id, and then builds the binding in one constructor call.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennevio.core.presentation.components.MultiStateFrameLayout;
import com.syvolix.client.R;
import com.syvolix.client.presentation.components.QuantityPickerSmallView;

/** View binding of item_shopping_product_grid.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemShoppingProductGridBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView, because bind assigns the root itself here. A change to
     * card therefore applies to the whole item.
     */
    @NonNull
    public final FrameLayout card;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final ImageView actionPickerShow;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final LinearLayout promotionLayout;

    @NonNull
    public final ImageView promotionIconImage;

    @NonNull
    public final TextView promotionText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView packageInfoText;

    /**
     * The generic lookup casts to this type at assignment, so a state_layout view of another type
     * throws ClassCastException inside bind.
     */
    @NonNull
    public final MultiStateFrameLayout stateLayout;

    /**
     * As with stateLayout, the action_picker view must be a QuantityPickerSmallView, or bind
     * throws ClassCastException at the lookup.
     */
    @NonNull
    public final QuantityPickerSmallView actionPicker;

    @NonNull
    public final ImageView closeButton;

    /**
     * Private, so only bind creates instances, and only after every looked-up argument has passed
     * its null check. Every public field is therefore non-null.
     */
    private ItemShoppingProductGridBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout card, @NonNull ImageView pictureImage, @NonNull ImageView actionPickerShow, @NonNull TextView quantityText, @NonNull LinearLayout promotionLayout, @NonNull ImageView promotionIconImage, @NonNull TextView promotionText, @NonNull TextView priceText, @NonNull TextView unitText, @NonNull TextView nameText, @NonNull TextView packageInfoText, @NonNull MultiStateFrameLayout stateLayout, @NonNull QuantityPickerSmallView actionPicker, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.card = card;
        this.pictureImage = pictureImage;
        this.actionPickerShow = actionPickerShow;
        this.quantityText = quantityText;
        this.promotionLayout = promotionLayout;
        this.promotionIconImage = promotionIconImage;
        this.promotionText = promotionText;
        this.priceText = priceText;
        this.unitText = unitText;
        this.nameText = nameText;
        this.packageInfoText = packageInfoText;
        this.stateLayout = stateLayout;
        this.actionPicker = actionPicker;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingProductGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. With attachToParent true it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.item_shopping_product_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingProductGridBinding bind(@NonNull View rootView) {
        // findChildViewById looks only below the root, so the card is the root taken by cast. A
        // root that is not a FrameLayout throws ClassCastException here, before any lookup runs.
        FrameLayout card = (FrameLayout) rootView;
        // Lookups run in this fixed order and each failure stops bind at once, so the exception
        // names the first missing id in the sequence. For example, with both price_text and
        // name_text absent, it reports price_text, because that lookup comes first.
        ImageView pictureImage = ViewBindings.findChildViewById(rootView, R.id.picture_image);
        if (pictureImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.picture_image));
        }
        ImageView actionPickerShow = ViewBindings.findChildViewById(rootView, R.id.action_picker_show);
        if (actionPickerShow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_picker_show));
        }
        TextView quantityText = ViewBindings.findChildViewById(rootView, R.id.quantity_text);
        if (quantityText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quantity_text));
        }
        LinearLayout promotionLayout = ViewBindings.findChildViewById(rootView, R.id.promotion_layout);
        if (promotionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promotion_layout));
        }
        ImageView promotionIconImage = ViewBindings.findChildViewById(rootView, R.id.promotion_icon_image);
        if (promotionIconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promotion_icon_image));
        }
        TextView promotionText = ViewBindings.findChildViewById(rootView, R.id.promotion_text);
        if (promotionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promotion_text));
        }
        TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_text));
        }
        TextView unitText = ViewBindings.findChildViewById(rootView, R.id.unit_text);
        if (unitText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.unit_text));
        }
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name_text));
        }
        TextView packageInfoText = ViewBindings.findChildViewById(rootView, R.id.package_info_text);
        if (packageInfoText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.package_info_text));
        }
        MultiStateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, R.id.state_layout);
        if (stateLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.state_layout));
        }
        QuantityPickerSmallView actionPicker = ViewBindings.findChildViewById(rootView, R.id.action_picker);
        if (actionPicker == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_picker));
        }
        ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
        }
        // rootView and card receive the same view, cast a second time for the root parameter.
        return new ItemShoppingProductGridBinding((FrameLayout) rootView, card, pictureImage, actionPickerShow, quantityText, promotionLayout, promotionIconImage, promotionText, priceText, unitText, nameText, packageInfoText, stateLayout, actionPicker, closeButton);
    }
}
