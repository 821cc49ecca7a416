/*
 * Holds typed references to the views of the account menu layout so callers need no id lookups.
 * The static bind walks an already inflated root, wraps the two included layouts in their own
 * binding classes, finds the rest by id, and hands all of them to the private constructor, the
 * only way an instance is made. getRoot returns the LinearLayout that bind received.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;
import com.syvolix.client.databinding.LayoutBannerMgmBinding;
import com.syvolix.client.presentation.components.StatusNotificationView;

/** View binding of fragment_user.xml: the account menu (header, live cart, referral banner, past orders, menu rows). */
public final class FragmentUserBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built by LayoutUserHeaderBinding.bind from the view with id header, so that layout's child
     * views are reached through it.
     */
    @NonNull
    public final LayoutUserHeaderBinding header;

    /**
     * Same pattern for the included banner_mgm_layout.
     */
    @NonNull
    public final LayoutBannerMgmBinding bannerMgmLayout;

    /**
     * Typed TextView, unlike most fields here, so its text can be set without a cast.
     */
    @NonNull
    public final TextView logoutCard;

    /**
     * Held as plain View: callers get only View methods such as visibility and click listeners
     * unless they cast.
     */
    @NonNull
    public final View cancelOrderButton;

    @NonNull
    public final View trackOrderButton;

    @NonNull
    public final View actionMgm;

    /**
     * The list with id past_orders; as a RecyclerView it needs a layout manager and an adapter
     * before it shows rows.
     */
    @NonNull
    public final RecyclerView pastOrders;

    @NonNull
    public final View editContainer;

    @NonNull
    public final View addressContainer;

    @NonNull
    public final View paymentContainer;

    @NonNull
    public final View helpContainer;

    @NonNull
    public final View supportContainer;

    @NonNull
    public final View logoutContainer;

    @NonNull
    public final View ordersLover;

    /**
     * Uses the app's StatusNotificationView type, so the view under status_notification_view must
     * be of that class.
     */
    @NonNull
    public final StatusNotificationView statusNotificationView;

    @NonNull
    public final View mgmContainerLayout;

    @NonNull
    public final View optionsBox;

    /**
     * Takes every field in declaration order; bind must pass arguments in the same order, since
     * most share the type View and a swap would still compile.
     */
    private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull LayoutUserHeaderBinding header, @NonNull LayoutBannerMgmBinding bannerMgmLayout, @NonNull TextView logoutCard, @NonNull View cancelOrderButton, @NonNull View trackOrderButton, @NonNull View actionMgm, @NonNull RecyclerView pastOrders, @NonNull View editContainer, @NonNull View addressContainer, @NonNull View paymentContainer, @NonNull View helpContainer, @NonNull View supportContainer, @NonNull View logoutContainer, @NonNull View ordersLover, @NonNull StatusNotificationView statusNotificationView, @NonNull View mgmContainerLayout, @NonNull View optionsBox) {
        this.rootView = rootView;
        this.header = header;
        this.bannerMgmLayout = bannerMgmLayout;
        this.logoutCard = logoutCard;
        this.cancelOrderButton = cancelOrderButton;
        this.trackOrderButton = trackOrderButton;
        this.actionMgm = actionMgm;
        this.pastOrders = pastOrders;
        this.editContainer = editContainer;
        this.addressContainer = addressContainer;
        this.paymentContainer = paymentContainer;
        this.helpContainer = helpContainer;
        this.supportContainer = supportContainer;
        this.logoutContainer = logoutContainer;
        this.ordersLover = ordersLover;
        this.statusNotificationView = statusNotificationView;
        this.mgmContainerLayout = mgmContainerLayout;
        this.optionsBox = optionsBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, so a layout with another root type fails here with
        // ClassCastException; findChildViewById searches below the root, not the root itself.
        return new FragmentUserBinding((LinearLayout) rootView, LayoutUserHeaderBinding.bind(rootView.findViewById(R.id.header)), LayoutBannerMgmBinding.bind(rootView.findViewById(R.id.banner_mgm_layout)), ViewBindings.findChildViewById(rootView, R.id.logout_card), ViewBindings.findChildViewById(rootView, R.id.cancel_order_button), ViewBindings.findChildViewById(rootView, R.id.track_order_button), ViewBindings.findChildViewById(rootView, R.id.action_mgm), ViewBindings.findChildViewById(rootView, R.id.past_orders), ViewBindings.findChildViewById(rootView, R.id.edit_container), ViewBindings.findChildViewById(rootView, R.id.address_container), ViewBindings.findChildViewById(rootView, R.id.payment_container), ViewBindings.findChildViewById(rootView, R.id.help_container), ViewBindings.findChildViewById(rootView, R.id.support_container), ViewBindings.findChildViewById(rootView, R.id.logout_container), ViewBindings.findChildViewById(rootView, R.id.orders_lover), ViewBindings.findChildViewById(rootView, R.id.status_notification_view), ViewBindings.findChildViewById(rootView, R.id.mgm_container_layout), ViewBindings.findChildViewById(rootView, R.id.options_box));
    }
}
