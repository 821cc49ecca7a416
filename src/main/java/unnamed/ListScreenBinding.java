/*
 * Holds typed references to the views of one list screen layout: a root LinearLayout, top and
 * bottom layouts, two progress buttons, a RecyclerView, a title, a toolbar and a two-state frame
 * layout. Callers either use inflate, which creates the layout and then calls bind, or pass an
 * already inflated root straight to bind. bind looks up each child by id and builds the binding
 * only when all eight are found. If one is absent it throws, naming the first missing id. getRoot
 * returns the root view, which bind casts from the view it was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennevio.core.presentation.components.TwoStateFrameLayout;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;
import com.stripe.android.link.R;

public final class ListScreenBinding implements ViewBinding {

    /**
     * This is the root view itself, not a child looked up by id.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ActionPrimaryProgressButton primaryButton;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ActionPrimaryProgressButton secondaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TwoStateFrameLayout stateLayout;

    /**
     * Stores the views exactly as given and checks nothing. Any caller other than bind must supply
     * non-null views taken from the same layout.
     */
    public ListScreenBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull ActionPrimaryProgressButton primaryButton,
        @NonNull ActionPrimaryProgressButton secondaryButton,
        @NonNull LinearLayout topLayout,
        @NonNull LinearLayout bottomLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView titleText, 
        @NonNull Toolbar toolbar,
        @NonNull TwoStateFrameLayout stateLayout) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout root's params are not resolved against any container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the layout root itself, then
        // adds it by hand when asked. Passing attachToParent true therefore requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_incidents_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id for the error message.
        int id;
        // id is assigned before each lookup so that after a break it names the lookup that failed.
        // The return inside the block is the only way out that does not throw.
        missingId: {
            id = R.id.primary_button;
            ActionPrimaryProgressButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            ActionPrimaryProgressButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.list_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.state_layout;
            TwoStateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            // The cast requires the passed root to be a LinearLayout. Any other view type throws
            // ClassCastException, and only after all children have been found.
            return new ListScreenBinding((LinearLayout) rootView,
                primaryButton, secondaryButton, topLayout, bottomLayout, recyclerView, titleText, toolbar,
                stateLayout);
        }
        // getResourceName turns the numeric id into its full name, in the form package:id/name,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
