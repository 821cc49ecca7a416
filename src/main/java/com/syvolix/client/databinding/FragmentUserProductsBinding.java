/*
 * Binds the user products screen into a LinearLayout root. The toolbar, a header with company
 * logo, name and a create button, and a tab strip sit above a shared RecyclerView. Three
 * EmptyStateViews cover the empty cases, and a shimmer loader and a ProgressBar show loading.
 * inflate creates the tree and calls bind. bind resolves the twelve ids in declaration order and
 * throws a NullPointerException at the first absent one. For example, if both tab_layout and
 * recycler_view are missing, the message names tab_layout, because it is checked first. The
 * constructor is private, so every instance comes through bind with all fields present.
 */
package com.syvolix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennevio.core.presentation.components.EmptyStateView;
import com.syvolix.client.R;

/** View binding of fragment_user_products.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class FragmentUserProductsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * A LinearLayout nested inside the root LinearLayout. It is found by its own id and is
     * distinct from rootView.
     */
    @NonNull
    public final LinearLayout headerUserListsLayout;

    @NonNull
    public final ImageView companyLogoView;

    @NonNull
    public final TextView companyNameView;

    @NonNull
    public final MaterialButton createNewButton;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * One list backs every tab. Which data it shows is set by the code using this binding, not
     * here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This view, emptyFavoritesView and emptyListsView share one type. They differ only by the id
     * each was found under.
     */
    @NonNull
    public final EmptyStateView emptyMyProductsView;

    @NonNull
    public final EmptyStateView emptyFavoritesView;

    @NonNull
    public final EmptyStateView emptyListsView;

    /**
     * Two loading views are kept: this shimmer placeholder and loadingView below. bind only
     * requires that both exist; when each is shown is decided elsewhere.
     */
    @NonNull
    public final ShimmerFrameLayout loader;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * Parameters must keep the same order as the arguments in bind. Several share a type, such as
     * three EmptyStateViews or the two LinearLayouts, so a swap there would compile and silently
     * bind the wrong views.
     */
    private FragmentUserProductsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout headerUserListsLayout, @NonNull ImageView companyLogoView, @NonNull TextView companyNameView, @NonNull MaterialButton createNewButton, @NonNull TabLayout tabLayout, @NonNull RecyclerView recyclerView, @NonNull EmptyStateView emptyMyProductsView, @NonNull EmptyStateView emptyFavoritesView, @NonNull EmptyStateView emptyListsView, @NonNull ShimmerFrameLayout loader, @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.headerUserListsLayout = headerUserListsLayout;
        this.companyLogoView = companyLogoView;
        this.companyNameView = companyNameView;
        this.createNewButton = createNewButton;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.emptyMyProductsView = emptyMyProductsView;
        this.emptyFavoritesView = emptyFavoritesView;
        this.emptyListsView = emptyListsView;
        this.loader = loader;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached with parent only for layout params. The inflated root, not parent,
        // is what bind must cast.
        View root = inflater.inflate(R.layout.fragment_user_products, parent, false);
        // A true flag with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserProductsBinding bind(@NonNull View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        LinearLayout headerUserListsLayout = ViewBindings.findChildViewById(rootView, R.id.header_user_lists_layout);
        if (headerUserListsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_user_lists_layout));
        }
        ImageView companyLogoView = ViewBindings.findChildViewById(rootView, R.id.company_logo_view);
        if (companyLogoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.company_logo_view));
        }
        TextView companyNameView = ViewBindings.findChildViewById(rootView, R.id.company_name_view);
        if (companyNameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.company_name_view));
        }
        // MaterialButton is Material Components' button. A view with this id of another class
        // would fail on assignment with ClassCastException.
        MaterialButton createNewButton = ViewBindings.findChildViewById(rootView, R.id.create_new_button);
        if (createNewButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.create_new_button));
        }
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_layout));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        EmptyStateView emptyMyProductsView = ViewBindings.findChildViewById(rootView, R.id.empty_my_products_view);
        if (emptyMyProductsView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_my_products_view));
        }
        EmptyStateView emptyFavoritesView = ViewBindings.findChildViewById(rootView, R.id.empty_favorites_view);
        if (emptyFavoritesView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_favorites_view));
        }
        EmptyStateView emptyListsView = ViewBindings.findChildViewById(rootView, R.id.empty_lists_view);
        if (emptyListsView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_lists_view));
        }
        ShimmerFrameLayout loader = ViewBindings.findChildViewById(rootView, R.id.loader);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loader));
        }
        ProgressBar loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_view));
        }
        // The argument order mirrors the constructor. The root cast runs only after all twelve
        // lookups succeed.
        return new FragmentUserProductsBinding((LinearLayout) rootView, toolbar, headerUserListsLayout, companyLogoView, companyNameView, createNewButton, tabLayout, recyclerView, emptyMyProductsView, emptyFavoritesView, emptyListsView, loader, loadingView);
    }
}
