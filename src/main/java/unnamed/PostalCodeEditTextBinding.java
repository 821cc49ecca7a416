/*
 * Gives typed access to the views of a merged postal code layout. Inflate adds the layout's
 * children straight into the given parent and looks each one up by id under that parent. Because
 * the layout has no root of its own, the parent serves as the root. The progress indicator is
 * wrapped in its own nested binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds component_postal_code_edit_text, merged into its parent: the country picker, the plain and the
 * Material postal code inputs, the location button and its progress view.
 */
public final class PostalCodeEditTextBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, so getRoot returns a view that may hold more than this
     * layout's children.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final Spinner countrySpinner;

    @NonNull
    public final EditText inputPostalCode;

    @NonNull
    public final TextInputLayout materialInputPostalCodeLayout;

    @NonNull
    public final EditText materialInputPostalCode;

    @NonNull
    public final View actionLocation;

    /**
     * Built by binding the view found under the id progress_view.
     */
    @NonNull
    public final LayoutProgressbarSmallBinding progressView;

    private PostalCodeEditTextBinding(@NonNull ViewGroup rootView, @NonNull Spinner countrySpinner,
            @NonNull EditText inputPostalCode, @NonNull TextInputLayout materialInputPostalCodeLayout,
            @NonNull EditText materialInputPostalCode, @NonNull View actionLocation,
            @NonNull LayoutProgressbarSmallBinding progressView) {
        this.rootView = rootView;
        this.countrySpinner = countrySpinner;
        this.inputPostalCode = inputPostalCode;
        this.materialInputPostalCodeLayout = materialInputPostalCodeLayout;
        this.materialInputPostalCode = materialInputPostalCode;
        this.actionLocation = actionLocation;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    /** The layout is a merge: it always goes into [parent], whatever attachToParent says. */
    @NonNull
    public static PostalCodeEditTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // The two-argument inflate attaches the children to the parent, which a merge layout
        // needs, and leaves any earlier children in place.
        inflater.inflate(R.layout.component_postal_code_edit_text, parent);
        // Lookups search the whole parent, so a parent that already holds views with these ids
        // could yield those views instead.
        return new PostalCodeEditTextBinding(parent, ViewBindings.findChildViewById(parent, R.id.country_spinner),
                ViewBindings.findChildViewById(parent, R.id.input_postal_code),
                ViewBindings.findChildViewById(parent, R.id.material_input_postal_code_layout),
                ViewBindings.findChildViewById(parent, R.id.material_input_postal_code),
                ViewBindings.findChildViewById(parent, R.id.action_location),
                LayoutProgressbarSmallBinding.bind(ViewBindings.findChildViewById(parent, R.id.progress_view)));
    }
}
