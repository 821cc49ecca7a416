/*
 * Gives callers typed fields for the views of an inflated activity_wallet tree, so they need no
 * repeated id lookups. inflate builds the tree with no parent and passes its root to bind. bind
 * looks up each id under the root and calls the private constructor once. The included header and
 * banner layouts come back wrapped in their own binding classes rather than as bare views. Every
 * field is final, so one binding stays tied to one view tree for its whole life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.rennevio.core.presentation.components.MultiStateFrameLayout;
import com.syvolix.client.databinding.LayoutBannerMgmBinding;
import com.syvolix.client.databinding.LayoutWalletAppbarBinding;

/** Binds activity_wallet: the header, the loading and transactions states, the banner and the transaction pages. */
public final class WalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutWalletAppbarBinding header;

    @NonNull
    public final MultiStateFrameLayout emptyView;

    @NonNull
    public final LayoutBannerMgmBinding bannerMgmView;

    @NonNull
    public final MultiStateFrameLayout stateLayout;

    @NonNull
    public final LinearLayout transactionsLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager transactionsPager;

    /**
     * Only bind calls this, after every view has been looked up under the same root.
     */
    private WalletBinding(@NonNull LinearLayout rootView, @NonNull LayoutWalletAppbarBinding header, @NonNull MultiStateFrameLayout emptyView, @NonNull LayoutBannerMgmBinding bannerMgmView, @NonNull MultiStateFrameLayout stateLayout, @NonNull LinearLayout transactionsLayout, @NonNull TabLayout tabs, @NonNull ViewPager transactionsPager) {
        this.rootView = rootView;
        this.header = header;
        this.emptyView = emptyView;
        this.bannerMgmView = bannerMgmView;
        this.stateLayout = stateLayout;
        this.transactionsLayout = transactionsLayout;
        this.tabs = tabs;
        this.transactionsPager = transactionsPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout attributes are not
     * resolved against any container; the caller adds getRoot() to its window itself.
     */
    @NonNull
    public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_wallet, null, false);
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout at the top of activity_wallet; any other view type fails
     * the cast with a ClassCastException.
     */
    @NonNull
    public static WalletBinding bind(@NonNull View rootView) {
        return new WalletBinding((LinearLayout) rootView, LayoutWalletAppbarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.header)), ViewBindings.findChildViewById(rootView, R.id.empty_view), LayoutBannerMgmBinding.bind(ViewBindings.findChildViewById(rootView, R.id.banner_mgm_view)), ViewBindings.findChildViewById(rootView, R.id.state_layout), ViewBindings.findChildViewById(rootView, R.id.transactions_layout), ViewBindings.findChildViewById(rootView, R.id.tabs), ViewBindings.findChildViewById(rootView, R.id.transactions_pager));
    }
}
