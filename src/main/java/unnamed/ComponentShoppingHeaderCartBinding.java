/*
 * Inflates the cart header layout, optionally attaches it, and binds its progress banner, button
 * row, title and delivery time. Unlike the other bindings shown, bind checks every lookup and
 * stops at the first missing view, so a header built here has all four views.
 */
package unnamed;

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
import com.syvolix.client.presentation.components.FreeDeliveryProgressViewLarge;

/** View binding of component_shopping_header_cart.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ComponentShoppingHeaderCartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FreeDeliveryProgressViewLarge banner;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView deliveryTime;

    private ComponentShoppingHeaderCartBinding(@NonNull LinearLayout rootView, @NonNull FreeDeliveryProgressViewLarge banner, @NonNull LinearLayout buttonLayout, @NonNull TextView dialogTitle, @NonNull TextView deliveryTime) {
        this.rootView = rootView;
        this.banner = banner;
        this.buttonLayout = buttonLayout;
        this.dialogTitle = dialogTitle;
        this.deliveryTime = deliveryTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentShoppingHeaderCartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the caller must add the returned root
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentShoppingHeaderCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the inflated root, and parent only provides layout
        // params. attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.component_shopping_header_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentShoppingHeaderCartBinding bind(@NonNull View rootView) {
        // The lookups run in field order. The first null one throws, so later ids are never
        // checked; for example, with both banner and delivery_time missing, only banner is named.
        FreeDeliveryProgressViewLarge banner = ViewBindings.findChildViewById(rootView, R.id.banner);
        if (banner == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the missing view rather than a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner));
        }
        LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.button_layout);
        if (buttonLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_layout));
        }
        TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
        if (dialogTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialog_title));
        }
        TextView deliveryTime = ViewBindings.findChildViewById(rootView, R.id.delivery_time);
        if (deliveryTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.delivery_time));
        }
        // This cast runs only after all four views were found; a root that is not a LinearLayout
        // still throws ClassCastException.
        return new ComponentShoppingHeaderCartBinding((LinearLayout) rootView, banner, buttonLayout, dialogTitle, deliveryTime);
    }
}
