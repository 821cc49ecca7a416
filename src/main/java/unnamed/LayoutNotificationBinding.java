/*
 * Holds direct references to the icon, title, message and two Material buttons of the notification
 * layout. Both inflate overloads end in bind, which finds each id beneath the root in field order
 * and builds the binding only when all five exist. Unlike the banner bindings, there is no
 * overload that merges the layout into a parent.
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
import com.google.android.material.button.MaterialButton;
import com.syvolix.client.R;

/** View binding of layout_notification.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class LayoutNotificationBinding implements ViewBinding {
    /**
     * This field is typed LinearLayout, so bind casts the given root to LinearLayout and getRoot
     * returns that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialButton dismissButton;

    private LayoutNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull MaterialButton actionButton, @NonNull MaterialButton dismissButton) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionButton = actionButton;
        this.dismissButton = dismissButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent only supplies layout parameters. Attaching happens through the
        // addView below, so the binding root is always the inflated view.
        View root = inflater.inflate(R.layout.layout_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationBinding bind(@NonNull View rootView) {
        // Lookups run in field order. The first missing id, starting with icon_image, throws
        // NullPointerException with its full resource name from getResourceName.
        ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.icon_image);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_image));
        }
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_view));
        }
        TextView messageView = ViewBindings.findChildViewById(rootView, R.id.message_view);
        if (messageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.message_view));
        }
        // Both buttons are assigned as MaterialButton, so the views behind these ids must be of
        // that type for the assignment from the generic lookup to succeed.
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
        }
        MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, R.id.dismiss_button);
        if (dismissButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dismiss_button));
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException, even when all
        // five children were found.
        return new LayoutNotificationBinding((LinearLayout) rootView, iconImage, titleView, messageView, actionButton, dismissButton);
    }
}
