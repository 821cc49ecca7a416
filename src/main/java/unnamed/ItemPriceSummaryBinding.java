/*
 * Inflates the summary row, whose root must be a LinearLayout, and captures its total text and
 * repeat button by id inside inflate itself. Callers set the total and the button's click handler
 * through the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_price_summary: a delivered order's total, and repeating it.
 */
public final class ItemPriceSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final Button repeatButton;

    private ItemPriceSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView totalText, @NonNull Button repeatButton) {
        this.rootView = rootView;
        this.totalText = totalText;
        this.repeatButton = repeatButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPriceSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; the parent only lends layout params, and the cast needs a
        // LinearLayout root.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_price_summary, parent, false);
        // Attaches by hand only for a true flag with a non-null parent.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Both children are searched below the root by id and passed in constructor order: total
        // text, then repeat button.
        return new ItemPriceSummaryBinding(root, ViewBindings.findChildViewById(root, R.id.total_text), ViewBindings.findChildViewById(root, R.id.repeat_button));
    }
}
