/*
 * Inflates the search screen and passes each of its nine child views to the private constructor,
 * all found by id under the root in one pass inside inflate. The fields then give the screen
 * direct access to the search input, the state layout and the lists, and to the cart button and
 * its count. There is no bind or parent-taking overload, so the layout is always inflated
 * detached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.rennevio.core.presentation.components.EmptyStateView;
import com.rennevio.core.presentation.components.MultiStateFrameLayout;
import com.syvolix.client.presentation.components.ShoppingHeaderCartView;

/**
 * Binds activity_search: the toolbar with the search input, the results, empty state and suggestions under their
 * state layout, the cart header and the cart button with its count.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextInputEditText inputSearch;

    /**
     * The state layout with id three_state. The results, empty view and suggestions are separate
     * fields, so switching states and filling lists go through different references.
     */
    @NonNull
    public final MultiStateFrameLayout threeState;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final EmptyStateView emptyView;

    /**
     * A plain ListView, unlike the RecyclerView results, so suggestions are fed through a
     * ListAdapter rather than a RecyclerView adapter.
     */
    @NonNull
    public final ListView suggestionsList;

    @NonNull
    public final ShoppingHeaderCartView shoppingHeaderCartView;

    @NonNull
    public final FloatingActionButton cartButton;

    @NonNull
    public final TextView cartCount;

    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputEditText inputSearch, @NonNull MultiStateFrameLayout threeState, @NonNull RecyclerView resultsList, @NonNull EmptyStateView emptyView, @NonNull ListView suggestionsList, @NonNull ShoppingHeaderCartView shoppingHeaderCartView, @NonNull FloatingActionButton cartButton, @NonNull TextView cartCount) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.inputSearch = inputSearch;
        this.threeState = threeState;
        this.resultsList = resultsList;
        this.emptyView = emptyView;
        this.suggestionsList = suggestionsList;
        this.shoppingHeaderCartView = shoppingHeaderCartView;
        this.cartButton = cartButton;
        this.cartCount = cartCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_search, null, false);
        // findChildViewById's result type is inferred from each parameter. Swapping two ids
        // therefore still compiles and fails only at run time with a ClassCastException, when the
        // view found has another type.
        return new ActivitySearchBinding(root,
                ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.input_search),
                ViewBindings.findChildViewById(root, R.id.three_state),
                ViewBindings.findChildViewById(root, R.id.results_list),
                ViewBindings.findChildViewById(root, R.id.empty_view),
                ViewBindings.findChildViewById(root, R.id.suggestions_list),
                ViewBindings.findChildViewById(root, R.id.shopping_header_cart_view),
                ViewBindings.findChildViewById(root, R.id.cart_button),
                ViewBindings.findChildViewById(root, R.id.cart_count));
    }
}
