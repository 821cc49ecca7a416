/*
 * Holds typed references to the views of one store row. They are looked up once, when inflate
 * builds the binding, so callers avoid repeated findViewById calls. inflate is the only way to get
 * an instance, since the constructor is private.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds component_company_element, one store of the picker: the selectable row, its icon, name, next
 * delivery slot, badges and the count of products in its cart.
 */
public final class CompanyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout selectView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView nextTimeslotView;

    @NonNull
    public final FrameLayout badgesContainer;

    @NonNull
    public final TextView checkBox;

    private CompanyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView nameView, @NonNull TextView nextTimeslotView, @NonNull FrameLayout badgesContainer,
            @NonNull TextView checkBox) {
        this.rootView = rootView;
        // selectView is the root LinearLayout itself, so a click listener or selected state set on
        // it covers the whole row.
        this.selectView = rootView;
        this.iconImage = iconImage;
        this.nameView = nameView;
        this.nextTimeslotView = nextTimeslotView;
        this.badgesContainer = badgesContainer;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false, so the layout's own root is returned and parent only
        // supplies the layout params. The row is then added by hand, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.component_company_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Casts the root to LinearLayout, so the layout's root element must be one. Each child is
        // then found by id beneath that root.
        return new CompanyItemBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.icon_image),
                ViewBindings.findChildViewById(root, R.id.name_view),
                ViewBindings.findChildViewById(root, R.id.next_timeslot_view),
                ViewBindings.findChildViewById(root, R.id.badges_container),
                ViewBindings.findChildViewById(root, R.id.check_box));
    }
}
