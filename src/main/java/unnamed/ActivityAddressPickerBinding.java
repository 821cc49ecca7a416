/*
 * Inflates the address picker screen and resolves its toolbar, list and add button once, inside
 * the constructor, so callers read them as plain fields. Both inflate overloads end in the same
 * path: inflate without attaching, attach only on request, then bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;

/**
 * Binds activity_address_picker: the toolbar, the user's addresses and the add button.
 */
public final class ActivityAddressPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ActionPrimaryProgressButton addButton;

    /**
     * The constructor takes only the root. Each field is found by id beneath that root and cast to
     * the field's type, so a layout view of another type throws ClassCastException here.
     */
    private ActivityAddressPickerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        this.addButton = ViewBindings.findChildViewById(rootView, R.id.add_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout_ attributes get no params to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it supplies layout params without adding
        // the view. When attachToParent is true, the parent must be non-null because addView is
        // called on it.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_address_picker, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActivityAddressPickerBinding(root);
    }
}
