/*
 * Binds the address editor layout. Both inflate overloads inflate it, and the private constructor
 * finds the toolbar, map, text fields, postal code field and save button by id under the root. The
 * fields only hold references; reading and checking the entered text is left to whoever uses them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;
import com.syvolix.client.presentation.components.PostalCodeInputLayout;

/**
 * Binds activity_address_manager: the toolbar, the map, the street, other and postal code fields and the save button.
 */
public final class AddressManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * A MapView needs its lifecycle methods forwarded by the host, and this binding only finds it.
     */
    @NonNull
    public final MapView mapView;

    /**
     * Wrapper of the street field, kept apart from inputStreet so an error can be set on the
     * layout while the text is read from the edit text.
     */
    @NonNull
    public final TextInputLayout streetLayout;

    @NonNull
    public final TextInputEditText inputStreet;

    @NonNull
    public final TextInputEditText inputOther;

    @NonNull
    public final PostalCodeInputLayout postalCodeField;

    @NonNull
    public final ActionPrimaryProgressButton saveButton;

    private AddressManagerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        this.mapView = ViewBindings.findChildViewById(rootView, R.id.map_view);
        this.streetLayout = ViewBindings.findChildViewById(rootView, R.id.street_layout);
        this.inputStreet = ViewBindings.findChildViewById(rootView, R.id.input_street);
        this.inputOther = ViewBindings.findChildViewById(rootView, R.id.input_other);
        this.postalCodeField = ViewBindings.findChildViewById(rootView, R.id.postal_code_field);
        this.saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false keeps the returned view the layout's LinearLayout for the cast; parent only
        // supplies layout parameters.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_address_manager, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new AddressManagerBinding(root);
    }
}
