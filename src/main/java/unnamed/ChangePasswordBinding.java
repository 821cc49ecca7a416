/*
 * Holds typed references to the password change screen's views, all found by id under a
 * linear-layout root. These are a toolbar, three pairs of an edit text and its wrapping layout
 * (current, new and repeated new password) and a progress save button. inflate is the only factory
 * and builds a standalone tree with no parent, so the caller attaches getRoot itself, for example
 * as an activity's content view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;

/**
 * Binds activity_change_password: the toolbar, the current, new and repeated password fields and the save button.
 */
public final class ChangePasswordBinding implements ViewBinding {
    /**
     * The inflated layout's top view, cast to LinearLayout in inflate, so the layout's root
     * element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each password field comes as an edit text plus its TextInputLayout wrapper, held as separate
     * fields under separate ids.
     */
    @NonNull
    public final TextInputEditText inputPasswordCurrent;

    @NonNull
    public final TextInputLayout inputPasswordCurrentLayout;

    @NonNull
    public final TextInputEditText inputPasswordNew;

    @NonNull
    public final TextInputLayout inputPasswordNewLayout;

    @NonNull
    public final TextInputEditText inputPasswordNewRepeat;

    @NonNull
    public final TextInputLayout inputPasswordNewRepeatLayout;

    @NonNull
    public final ActionPrimaryProgressButton saveButton;

    private ChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextInputEditText inputPasswordCurrent, @NonNull TextInputLayout inputPasswordCurrentLayout,
            @NonNull TextInputEditText inputPasswordNew, @NonNull TextInputLayout inputPasswordNewLayout,
            @NonNull TextInputEditText inputPasswordNewRepeat, @NonNull TextInputLayout inputPasswordNewRepeatLayout,
            @NonNull ActionPrimaryProgressButton saveButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.inputPasswordCurrent = inputPasswordCurrent;
        this.inputPasswordCurrentLayout = inputPasswordCurrentLayout;
        this.inputPasswordNew = inputPasswordNew;
        this.inputPasswordNewLayout = inputPasswordNewLayout;
        this.inputPasswordNewRepeat = inputPasswordNewRepeat;
        this.inputPasswordNewRepeatLayout = inputPasswordNewRepeatLayout;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent and false for attach gives a detached tree; the root's layout
        // parameters from the XML are not applied until the root is added to a parent.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_change_password, null, false);
        return new ChangePasswordBinding(root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.input_password_current),
                ViewBindings.findChildViewById(root, R.id.input_password_current_layout),
                ViewBindings.findChildViewById(root, R.id.input_password_new),
                ViewBindings.findChildViewById(root, R.id.input_password_new_layout),
                ViewBindings.findChildViewById(root, R.id.input_password_new_repeat),
                ViewBindings.findChildViewById(root, R.id.input_password_new_repeat_layout),
                ViewBindings.findChildViewById(root, R.id.save_button));
    }
}
