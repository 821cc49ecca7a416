/*
 * Binds the explore screen layout. The views sit under a CoordinatorLayout root: an included app
 * bar with its own binding, the sections RecyclerView, a shimmer placeholder for those sections,
 * and a ProgressBar. inflate creates the tree and delegates to bind. bind checks each id in a
 * fixed order and throws on the first one that is absent. The app bar is bound in two steps: bind
 * first finds its view here, then hands it to LayoutExploreAppbarBinding.bind. That nested binding
 * carries the app bar's own checks and casts.
 */
package com.syvolix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvolix.client.R;

/** View binding of fragment_explore.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class FragmentExploreBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LayoutExploreAppbarBinding appBar;

    @NonNull
    public final RecyclerView rvExploreSections;

    @NonNull
    public final ShimmerFrameLayout shimmerExploreSections;

    @NonNull
    public final ProgressBar loadingView;

    private FragmentExploreBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutExploreAppbarBinding appBar, @NonNull RecyclerView rvExploreSections, @NonNull ShimmerFrameLayout shimmerExploreSections, @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.rvExploreSections = rvExploreSections;
        this.shimmerExploreSections = shimmerExploreSections;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: with no parent, the root is left unattached and has no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root that is returned, not the parent, is what bind needs. So the view is inflated
        // unattached and only added to parent afterwards.
        View root = inflater.inflate(R.layout.fragment_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExploreBinding bind(@NonNull View rootView) {
        // Typed as a plain View because only its presence is checked here. Its concrete type is
        // checked inside the nested bind.
        View appBarView = ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.app_bar));
        }
        // Runs only after the null check, so a missing app_bar gives the clearer message above.
        // The nested bind casts this view to AppBarLayout and searches only inside it for
        // R.id.toolbar. A toolbar placed elsewhere in the explore layout would therefore not
        // satisfy it.
        LayoutExploreAppbarBinding appBar = LayoutExploreAppbarBinding.bind(appBarView);
        RecyclerView rvExploreSections = ViewBindings.findChildViewById(rootView, R.id.rv_explore_sections);
        if (rvExploreSections == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_explore_sections));
        }
        ShimmerFrameLayout shimmerExploreSections = ViewBindings.findChildViewById(rootView, R.id.shimmer_explore_sections);
        if (shimmerExploreSections == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shimmer_explore_sections));
        }
        ProgressBar loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_view));
        }
        // The CoordinatorLayout cast is the last step. A root of another type passes every id
        // check and then fails here with ClassCastException.
        return new FragmentExploreBinding((CoordinatorLayout) rootView, appBar, rvExploreSections, shimmerExploreSections, loadingView);
    }
}
