/*
 * Holds the toolbar, incident list and action button of the incidents list layout. inflate looks
 * the three views up itself and hands them to a private constructor that only stores them, so
 * inflate is the only way to get a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;

/**
 * Binds activity_incidents_list: the toolbar, the list of incidents and the refund button under it.
 */
public final class IncidentsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ActionPrimaryProgressButton actionButton;

    private IncidentsListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull RecyclerView recyclerView, @NonNull ActionPrimaryProgressButton actionButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncidentsListBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and must be a LinearLayout, or the cast throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_incidents_list, null, false);
        // Each lookup searches below the root, not the root itself. The views are passed in the
        // constructor's parameter order: toolbar, list, button.
        return new IncidentsListBinding(root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.recycler_view),
                ViewBindings.findChildViewById(root, R.id.action_button));
    }
}
