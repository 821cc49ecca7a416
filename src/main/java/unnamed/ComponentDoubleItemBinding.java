/*
 * Inflates the row layout directly into the caller's container and exposes its icon, texts, chip
 * and disabled overlay as fields. The container is both where the views land and the binding's
 * root, so this binding has no separate view of its own to return.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.presentation.components.ChipView;

/**
 * Binds component_double_item: a row's icon, title, subtitle, chip and disabled overlay.
 */
public final class ComponentDoubleItemBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ChipView chipView;

    @NonNull
    public final FrameLayout disabledLayout;

    private ComponentDoubleItemBinding(@NonNull ViewGroup rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ChipView chipView, @NonNull FrameLayout disabledLayout) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.chipView = chipView;
        this.disabledLayout = disabledLayout;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentDoubleItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.component_double_item, parent);
        // The five lookups run only after the two-argument inflate has attached the views to
        // parent, so every id is searched below parent's children. The views are passed to the
        // constructor in the same order as its fields.
        return new ComponentDoubleItemBinding(parent, ViewBindings.findChildViewById(parent, R.id.icon), ViewBindings.findChildViewById(parent, R.id.title), ViewBindings.findChildViewById(parent, R.id.subtitle), ViewBindings.findChildViewById(parent, R.id.chip_view), ViewBindings.findChildViewById(parent, R.id.disabled_layout));
    }
}
