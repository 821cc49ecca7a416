/*
 * Builds the main screen's binding. Both inflate overloads inflate activity_main and pass its root
 * to bind, which takes the root itself as the coordinator and finds six child views by id,
 * checking each in turn. The first child not found stops bind with a NullPointerException, so a
 * binding is never built with a missing child. The object only holds references, and getRoot
 * returns the CoordinatorLayout a caller sets as content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennevio.core.presentation.components.MultiStateFrameLayout;
import com.syvolix.client.R;

/** View binding of activity_main.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The same object as rootView. bind passes the root cast to CoordinatorLayout for both, so the
     * layout's root view doubles as this field.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MultiStateFrameLayout loadingStateView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final BottomNavigationView bottomBarView;

    @NonNull
    public final FloatingActionButton actionCart;

    @NonNull
    public final TextView cartCount;

    private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull MultiStateFrameLayout loadingStateView, @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar loadingView, @NonNull BottomNavigationView bottomBarView, @NonNull FloatingActionButton actionCart, @NonNull TextView cartCount) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.loadingStateView = loadingStateView;
        this.fragmentContainer = fragmentContainer;
        this.loadingView = loadingView;
        this.bottomBarView = bottomBarView;
        this.actionCart = actionCart;
        this.cartCount = cartCount;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and its layout_ attributes are not
        // resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false keeps the returned view the layout's root rather than parent, so bind can cast
        // it. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent. It adds the root as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The root is the coordinator itself, not a child, so it is not looked up and cannot be
        // missing. A root of another type fails this cast with a ClassCastException.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        MultiStateFrameLayout loadingStateView = ViewBindings.findChildViewById(rootView, R.id.loading_state_view);
        if (loadingStateView == null) {
            // getResourceName turns the id into its package:type/name form, so the message names
            // the missing view, for example one ending in id/loading_state_view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_state_view));
        }
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_container));
        }
        ProgressBar loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_view));
        }
        BottomNavigationView bottomBarView = ViewBindings.findChildViewById(rootView, R.id.bottom_bar_view);
        if (bottomBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_bar_view));
        }
        FloatingActionButton actionCart = ViewBindings.findChildViewById(rootView, R.id.action_cart);
        if (actionCart == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_cart));
        }
        // The checks run in field order. With two views missing, say loading_view and cart_count,
        // only the earlier one, loading_view, is named in the exception.
        TextView cartCount = ViewBindings.findChildViewById(rootView, R.id.cart_count);
        if (cartCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cart_count));
        }
        return new ActivityMainBinding((CoordinatorLayout) rootView, coordinatorLayout, loadingStateView, fragmentContainer, loadingView, bottomBarView, actionCart, cartCount);
    }
}
