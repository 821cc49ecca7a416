/*
 * Inflates the live-cart status layout, optionally attaches it, and binds its progress-step view
 * and two status texts. Callers can also wrap an already inflated view of this layout through
 * bind. Both paths yield the same three fields plus the LinearLayout root.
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
import com.syvolix.client.presentation.components.cartprogress.CartProgressStateView;

/** View binding of component_status_notification.xml: a live cart's progress step and status texts. */
public final class ComponentStatusNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CartProgressStateView statusProgress;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subStatusText;

    private ComponentStatusNotificationBinding(@NonNull LinearLayout rootView, @NonNull CartProgressStateView statusProgress, @NonNull TextView statusText, @NonNull TextView subStatusText) {
        this.rootView = rootView;
        this.statusProgress = statusProgress;
        this.statusText = statusText;
        this.subStatusText = subStatusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentStatusNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the new view, with parent used only for
        // layout params. The following addView attaches it and requires parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.component_status_notification, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ComponentStatusNotificationBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout. status_progress, status_text and sub_status_text are
        // searched among its descendants, not the root itself.
        return new ComponentStatusNotificationBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.status_progress), ViewBindings.findChildViewById(rootView, R.id.status_text), ViewBindings.findChildViewById(rootView, R.id.sub_status_text));
    }
}
