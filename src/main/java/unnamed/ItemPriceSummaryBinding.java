package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_price_summary: a delivered order's total.
 */
public final class ItemPriceSummaryBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemPriceSummaryBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPriceSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        TextView root = (TextView) inflater.inflate(R.layout.item_price_summary, parent, attachToParent);
        return new ItemPriceSummaryBinding(root);
    }
}
