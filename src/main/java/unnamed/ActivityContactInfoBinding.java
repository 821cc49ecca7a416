/*
 * Inflates the contact info form and resolves its toolbar, name and email inputs, phone picker,
 * invoice row and save button inside the constructor. Every path goes through the three-argument
 * inflate: inflate detached, attach only if asked, then construct.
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
import com.syvolix.client.presentation.components.DoubleItemView;
import com.syvolix.client.presentation.components.PhoneInputView;

/**
 * Binds activity_contact_info: the toolbar, the name, email and phone fields, the invoice data row and the save button.
 */
public final class ActivityContactInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The name and email inputs each come as a TextInputLayout wrapper and its edit text, found
     * under separate ids.
     */
    @NonNull
    public final TextInputLayout inputLayoutName;

    @NonNull
    public final TextInputEditText inputName;

    @NonNull
    public final TextInputLayout inputLayoutEmail;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final PhoneInputView phonePicker;

    @NonNull
    public final DoubleItemView itemInvoiceInformation;

    @NonNull
    public final ActionPrimaryProgressButton btnSave;

    /**
     * The lookups run after inflation, so the view tree beneath rootView is complete. A view of a
     * type other than its field's fails here with ClassCastException.
     */
    private ActivityContactInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        this.inputLayoutName = ViewBindings.findChildViewById(rootView, R.id.input_layout_name);
        this.inputName = ViewBindings.findChildViewById(rootView, R.id.input_name);
        this.inputLayoutEmail = ViewBindings.findChildViewById(rootView, R.id.input_layout_email);
        this.inputEmail = ViewBindings.findChildViewById(rootView, R.id.input_email);
        this.phonePicker = ViewBindings.findChildViewById(rootView, R.id.phone_picker);
        this.itemInvoiceInformation = ViewBindings.findChildViewById(rootView, R.id.item_invoice_information);
        this.btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload yields a detached view for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The cast means the layout's root must be a
        // LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_contact_info, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it.
        if (attachToParent) parent.addView(root);
        return new ActivityContactInfoBinding(root);
    }
}
