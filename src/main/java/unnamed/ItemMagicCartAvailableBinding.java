/*
 * Holds an inflated item_magic_cart_available block: inflate builds the LinearLayout and, in one
 * step, finds the info text, the suggestions RecyclerView and the action button by their ids. Only
 * views are found here; nothing is set on the RecyclerView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_magic_cart_available: a magic cart's suggestions: how many products it can still take, the suggestions and the cart button.
 */
public final class ItemMagicCartAvailableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final RecyclerView rvSuggestions;

    @NonNull
    public final Button btnAction;

    private ItemMagicCartAvailableBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo, @NonNull RecyclerView rvSuggestions, @NonNull Button btnAction) {
        this.rootView = rootView;
        this.tvInfo = tvInfo;
        this.rvSuggestions = rvSuggestions;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMagicCartAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root takes the parent's layout params;
        // the root must be a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_magic_cart_available, parent, false);
        // With a null parent the block is returned unattached even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // An id missing from the layout leaves that field null.
        return new ItemMagicCartAvailableBinding(root, ViewBindings.findChildViewById(root, R.id.tv_info), ViewBindings.findChildViewById(root, R.id.rv_suggestions), ViewBindings.findChildViewById(root, R.id.btn_action));
    }
}
