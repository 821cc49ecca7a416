/*
 * Inflates the item detail screen and resolves every one of its views in a single constructor
 * call. The views cover the app bar and toolbar, title and brand, picture pager with indicator,
 * promotion and price texts, quantity picker and group add button, note and favourite buttons,
 * category and description texts, tags, and two item lists. Only a parentless inflate exists, so
 * the returned view is always detached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.rennevio.core.presentation.components.PagerIndicatorView;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;
import com.syvolix.client.presentation.components.QuantityPickerView;

/**
 * Binds activity_detail: the item's toolbar and title, pictures, prices, promotion, quantity picker or add button, note and favourite actions, categories, description, tags and the group and related lists.
 */
public final class ActivityDetailBinding implements ViewBinding {
    /**
     * The LinearLayout root that inflate casts the inflated view to.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The app bar, fake title layout and toolbar are separate fields, each looked up by its own id
     * beneath the root.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout fakeTitleLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView brand;

    /**
     * The divider is typed as a plain View, so any view class under brand_divider_view satisfies
     * the cast.
     */
    @NonNull
    public final View brandDividerView;

    /**
     * The picture pager and its indicator are two independent fields, and nothing here links them.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final PagerIndicatorView pictureIndicator;

    @NonNull
    public final LinearLayout promotionLayout;

    /**
     * The promotion icon and text are looked up directly under the root, not through
     * promotionLayout, so their fields are filled however they are nested.
     */
    @NonNull
    public final ImageView promotionIcon;

    @NonNull
    public final TextView promotionText;

    /**
     * Nine TextView fields from price through supportText share one type, which lets any two be
     * swapped in the constructor call without a compile error.
     */
    @NonNull
    public final TextView price;

    @NonNull
    public final TextView unit;

    @NonNull
    public final TextView previousPrice;

    @NonNull
    public final TextView promotionEnd;

    @NonNull
    public final TextView packageInfo;

    @NonNull
    public final TextView pricePerUnit;

    @NonNull
    public final LinearLayout actionsLayout;

    /**
     * The quantity picker and the group add button have different types, so a mix-up between them
     * surfaces as a ClassCastException at inflate time.
     */
    @NonNull
    public final QuantityPickerView actionPicker;

    @NonNull
    public final ActionPrimaryProgressButton actionAddGroup;

    @NonNull
    public final LinearLayout extraActionsLayout;

    /**
     * The note and favourite buttons are both MaterialButton, so their order in the constructor
     * call matters just as much as the TextViews'.
     */
    @NonNull
    public final MaterialButton noteButton;

    @NonNull
    public final MaterialButton favoriteButton;

    @NonNull
    public final TextView parentCategory;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout tagsLayout;

    /**
     * The two lists are both RecyclerView and are told apart only by their ids and argument
     * positions.
     */
    @NonNull
    public final RecyclerView groupProductsList;

    @NonNull
    public final RecyclerView relatedProductsList;

    @NonNull
    public final TextView supportText;

    /**
     * The constructor only stores the 30 views after the root. It runs no lookup of its own, so
     * each field is exactly the argument at the matching position.
     */
    private ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull LinearLayout fakeTitleLayout, @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull TextView brand, @NonNull View brandDividerView, @NonNull ViewPager pager, @NonNull PagerIndicatorView pictureIndicator, @NonNull LinearLayout promotionLayout, @NonNull ImageView promotionIcon, @NonNull TextView promotionText, @NonNull TextView price, @NonNull TextView unit, @NonNull TextView previousPrice, @NonNull TextView promotionEnd, @NonNull TextView packageInfo, @NonNull TextView pricePerUnit, @NonNull LinearLayout actionsLayout, @NonNull QuantityPickerView actionPicker, @NonNull ActionPrimaryProgressButton actionAddGroup, @NonNull LinearLayout extraActionsLayout, @NonNull MaterialButton noteButton, @NonNull MaterialButton favoriteButton, @NonNull TextView parentCategory, @NonNull TextView categoryName, @NonNull TextView description, @NonNull LinearLayout tagsLayout, @NonNull RecyclerView groupProductsList, @NonNull RecyclerView relatedProductsList, @NonNull TextView supportText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fakeTitleLayout = fakeTitleLayout;
        this.toolbar = toolbar;
        this.title = title;
        this.brand = brand;
        this.brandDividerView = brandDividerView;
        this.pager = pager;
        this.pictureIndicator = pictureIndicator;
        this.promotionLayout = promotionLayout;
        this.promotionIcon = promotionIcon;
        this.promotionText = promotionText;
        this.price = price;
        this.unit = unit;
        this.previousPrice = previousPrice;
        this.promotionEnd = promotionEnd;
        this.packageInfo = packageInfo;
        this.pricePerUnit = pricePerUnit;
        this.actionsLayout = actionsLayout;
        this.actionPicker = actionPicker;
        this.actionAddGroup = actionAddGroup;
        this.extraActionsLayout = extraActionsLayout;
        this.noteButton = noteButton;
        this.favoriteButton = favoriteButton;
        this.parentCategory = parentCategory;
        this.categoryName = categoryName;
        this.description = description;
        this.tagsLayout = tagsLayout;
        this.groupProductsList = groupProductsList;
        this.relatedProductsList = relatedProductsList;
        this.supportText = supportText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no params to apply to. The cast
        // requires the layout's root to be a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_detail, null, false);
        // The 30 lookups follow the constructor's parameter order exactly. Reordering a line, or
        // adding a view without adding both a parameter and a lookup at the same position, shifts
        // every later field. Each result is cast to its parameter's type, and a missing id passes
        // null.
        return new ActivityDetailBinding(root,
                ViewBindings.findChildViewById(root, R.id.app_bar),
                ViewBindings.findChildViewById(root, R.id.fake_title_layout),
                ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.title),
                ViewBindings.findChildViewById(root, R.id.brand),
                ViewBindings.findChildViewById(root, R.id.brand_divider_view),
                ViewBindings.findChildViewById(root, R.id.pager),
                ViewBindings.findChildViewById(root, R.id.picture_indicator),
                ViewBindings.findChildViewById(root, R.id.promotion_layout),
                ViewBindings.findChildViewById(root, R.id.promotion_icon),
                ViewBindings.findChildViewById(root, R.id.promotion_text),
                ViewBindings.findChildViewById(root, R.id.price),
                ViewBindings.findChildViewById(root, R.id.unit),
                ViewBindings.findChildViewById(root, R.id.previous_price),
                ViewBindings.findChildViewById(root, R.id.promotion_end),
                ViewBindings.findChildViewById(root, R.id.package_info),
                ViewBindings.findChildViewById(root, R.id.price_per_unit),
                ViewBindings.findChildViewById(root, R.id.actions_layout),
                ViewBindings.findChildViewById(root, R.id.action_picker),
                ViewBindings.findChildViewById(root, R.id.action_add_group),
                ViewBindings.findChildViewById(root, R.id.extra_actions_layout),
                ViewBindings.findChildViewById(root, R.id.note_button),
                ViewBindings.findChildViewById(root, R.id.favorite_button),
                ViewBindings.findChildViewById(root, R.id.parent_category),
                ViewBindings.findChildViewById(root, R.id.category_name),
                ViewBindings.findChildViewById(root, R.id.description),
                ViewBindings.findChildViewById(root, R.id.tags_layout),
                ViewBindings.findChildViewById(root, R.id.group_products_list),
                ViewBindings.findChildViewById(root, R.id.related_products_list),
                ViewBindings.findChildViewById(root, R.id.support_text));
    }
}
