/*
 * Inflates the business contact form and resolves its toolbar, each input field, and the submit
 * button by id inside the constructor. Each text input comes as a pair of fields: a
 * TextInputLayout wrapper and the TextInputEditText it holds, found under ids such as
 * input_name_layout and input_name. The single-argument inflate delegates to the three-argument
 * one, so every instance passes through the same inflate-then-construct order.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;

/**
 * Binds activity_business_contact_info: the toolbar, the country, name, TIN, address and postal code fields and the submit button.
 */
public final class ActivityBusinessContactInfoBinding implements ViewBinding {
    /**
     * The inflated LinearLayout root, which getRoot returns and beneath which every lookup
     * searches.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextInputLayout inputCountryLayout;

    @NonNull
    public final TextInputEditText inputCountry;

    @NonNull
    public final TextInputLayout inputNameLayout;

    @NonNull
    public final TextInputEditText inputName;

    @NonNull
    public final TextInputLayout inputTinLayout;

    @NonNull
    public final TextInputEditText inputTin;

    @NonNull
    public final TextInputLayout inputAddress1Layout;

    @NonNull
    public final TextInputEditText inputAddress1;

    @NonNull
    public final TextInputLayout inputAddress2Layout;

    @NonNull
    public final TextInputEditText inputAddress2;

    @NonNull
    public final TextInputLayout inputPostalCodeLayout;

    @NonNull
    public final TextInputEditText inputPostalCode;

    /**
     * The third address pair is declared after the postal code pair. Each field is still found by
     * its own id, so declaration order has no effect on which view it gets.
     */
    @NonNull
    public final TextInputLayout inputAddress3Layout;

    @NonNull
    public final TextInputEditText inputAddress3;

    @NonNull
    public final ActionPrimaryProgressButton submitButton;

    /**
     * The constructor runs after inflation completes, because every lookup needs the full view
     * tree under rootView. If an id is absent, findChildViewById returns null, and the field holds
     * null despite its annotation. The generic return is cast to each field's type, so a view of
     * the wrong class fails here with ClassCastException instead of later at use.
     */
    private ActivityBusinessContactInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        this.inputCountryLayout = ViewBindings.findChildViewById(rootView, R.id.input_country_layout);
        this.inputCountry = ViewBindings.findChildViewById(rootView, R.id.input_country);
        this.inputNameLayout = ViewBindings.findChildViewById(rootView, R.id.input_name_layout);
        this.inputName = ViewBindings.findChildViewById(rootView, R.id.input_name);
        this.inputTinLayout = ViewBindings.findChildViewById(rootView, R.id.input_tin_layout);
        this.inputTin = ViewBindings.findChildViewById(rootView, R.id.input_tin);
        this.inputAddress1Layout = ViewBindings.findChildViewById(rootView, R.id.input_address1_layout);
        this.inputAddress1 = ViewBindings.findChildViewById(rootView, R.id.input_address1);
        this.inputAddress2Layout = ViewBindings.findChildViewById(rootView, R.id.input_address2_layout);
        this.inputAddress2 = ViewBindings.findChildViewById(rootView, R.id.input_address2);
        this.inputPostalCodeLayout = ViewBindings.findChildViewById(rootView, R.id.input_postal_code_layout);
        this.inputPostalCode = ViewBindings.findChildViewById(rootView, R.id.input_postal_code);
        this.inputAddress3Layout = ViewBindings.findChildViewById(rootView, R.id.input_address3_layout);
        this.inputAddress3 = ViewBindings.findChildViewById(rootView, R.id.input_address3);
        this.submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusinessContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload creates a detached view; the caller adds it, for example through
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusinessContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here and is never attached during inflation. Casting
        // to LinearLayout requires the layout's root tag to be one.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_business_contact_info, parent, false);
        // When attachToParent is true, the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return new ActivityBusinessContactInfoBinding(root);
    }
}
