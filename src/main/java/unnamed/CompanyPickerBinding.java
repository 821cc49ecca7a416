/*
 * Holds typed references to the picker screen's views. They are found once in inflate and then
 * read by the screen as public fields. The binding can only be built through inflate, because its
 * constructor is private. getRoot hands back the top LinearLayout for the caller to attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennevio.core.presentation.components.EmptyStateView;
import com.rennevio.core.presentation.components.MultiStateFrameLayout;

/**
 * Binds activity_company_picker: the toolbar, the postal code header with its change button, the
 * company type tabs, the delivery info and the list of stores with its empty state.
 */
public final class CompanyPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView header;

    @NonNull
    public final MaterialButton searchButton;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView deliveryInfo;

    @NonNull
    public final MultiStateFrameLayout multiState;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EmptyStateView emptyState;

    /**
     * Receives the views in the same order inflate looks them up. Swapping two arguments of the
     * same type, such as the root and infoLayout (both LinearLayouts) or header and deliveryInfo
     * (both TextViews), would compile but bind the wrong view.
     */
    private CompanyPickerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView header,
            @NonNull MaterialButton searchButton, @NonNull TabLayout tabs, @NonNull LinearLayout infoLayout,
            @NonNull TextView deliveryInfo, @NonNull MultiStateFrameLayout multiState, @NonNull RecyclerView list,
            @NonNull EmptyStateView emptyState) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.header = header;
        this.searchButton = searchButton;
        this.tabs = tabs;
        this.infoLayout = infoLayout;
        this.deliveryInfo = deliveryInfo;
        this.multiState = multiState;
        this.list = list;
        this.emptyState = emptyState;
    }

    /**
     * Returns the inflated top-level LinearLayout, which holds every bound view beneath it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompanyPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes, which need a parent's
        // LayoutParams, are not applied. The caller has to attach the returned root itself.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_company_picker, null, false);
        // Each view is found by id beneath the root, and the argument order matches the
        // constructor's parameters one for one.
        return new CompanyPickerBinding(root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.header),
                ViewBindings.findChildViewById(root, R.id.search_button),
                ViewBindings.findChildViewById(root, R.id.tabs),
                ViewBindings.findChildViewById(root, R.id.info_layout),
                ViewBindings.findChildViewById(root, R.id.delivery_info),
                ViewBindings.findChildViewById(root, R.id.multi_state),
                ViewBindings.findChildViewById(root, R.id.list),
                ViewBindings.findChildViewById(root, R.id.empty_state));
    }
}
