/*
 * Inflates the country phone picker screen and binds its toolbar, search input and list. It has
 * only a parentless inflate, so callers receive a detached view to place themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds activity_country_phone_picker: the toolbar with its search field and the list of countries.
 */
public final class ActivityCountryPhonePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The search input is found by id under the root like the other fields, even though the layout
     * places it in the toolbar.
     */
    @NonNull
    public final TextInputEditText inputSearch;

    @NonNull
    public final RecyclerView list;

    private ActivityCountryPhonePickerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextInputEditText inputSearch, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.inputSearch = inputSearch;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountryPhonePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no params to apply to, and no
        // attach option exists.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_country_phone_picker, null, false);
        // The arguments are matched to the constructor by position, and each lookup's result is
        // cast to its parameter's type.
        return new ActivityCountryPhonePickerBinding(root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.input_search), ViewBindings.findChildViewById(root, R.id.list));
    }
}
