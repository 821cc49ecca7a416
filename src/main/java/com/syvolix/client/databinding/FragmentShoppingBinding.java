/*
 * Binds the shopping screen layout, whose root is a DrawerLayout. That root is also exposed as the
 * drawerLayout field. inflate builds the tree from R.layout.fragment_shopping and hands it to
 * bind. bind takes the root directly, then looks up six descendants by id: the toolbar, the header
 * title, the logo, the custom cart header, the multi-state container and the list. Each is checked
 * in that order. A missing id throws a NullPointerException naming the resource, so the fields are
 * always set when construction succeeds.
 */
package com.syvolix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennevio.core.presentation.components.MultiStateFrameLayout;
import com.syvolix.client.R;
import com.syvolix.client.presentation.components.ShoppingHeaderCartView;

/** View binding of fragment_shopping.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class FragmentShoppingBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Refers to the same object as rootView, because the layout's root carries the drawer_layout
     * role itself.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageView headerLogo;

    @NonNull
    public final ShoppingHeaderCartView shoppingHeaderCartView;

    @NonNull
    public final MultiStateFrameLayout stateLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView and drawerLayout receive the same instance. getRoot and the public field therefore
     * always point to one view.
     */
    private FragmentShoppingBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull Toolbar toolbar, @NonNull TextView headerTitle, @NonNull ImageView headerLogo, @NonNull ShoppingHeaderCartView shoppingHeaderCartView, @NonNull MultiStateFrameLayout stateLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.headerTitle = headerTitle;
        this.headerLogo = headerLogo;
        this.shoppingHeaderCartView = shoppingHeaderCartView;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens in the next step so that the
        // inflated root, not parent, is what reaches bind.
        View root = inflater.inflate(R.layout.fragment_shopping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShoppingBinding bind(@NonNull View rootView) {
        // Read from the root itself, not by id lookup. ViewBindings.findChildViewById searches the
        // root's descendants and would not return the root. The cast throws ClassCastException
        // before any lookup when the root is not a DrawerLayout.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        TextView headerTitle = ViewBindings.findChildViewById(rootView, R.id.header_title);
        if (headerTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_title));
        }
        ImageView headerLogo = ViewBindings.findChildViewById(rootView, R.id.header_logo);
        if (headerLogo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_logo));
        }
        // The concrete type is inferred from the assignment. A view with this id but of another
        // class fails with ClassCastException rather than the null check.
        ShoppingHeaderCartView shoppingHeaderCartView = ViewBindings.findChildViewById(rootView, R.id.shopping_header_cart_view);
        if (shoppingHeaderCartView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shopping_header_cart_view));
        }
        // MultiStateFrameLayout comes from the core presentation package. Only its presence is
        // checked here; what states it shows is decided by its own code.
        MultiStateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, R.id.state_layout);
        if (stateLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.state_layout));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        // The root is cast a second time for the rootView parameter. Both casts apply to one
        // object and cannot disagree.
        return new FragmentShoppingBinding((DrawerLayout) rootView, drawerLayout, toolbar, headerTitle, headerLogo, shoppingHeaderCartView, stateLayout, recyclerView);
    }
}
