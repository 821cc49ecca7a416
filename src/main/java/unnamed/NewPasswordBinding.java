/*
 * Holds the views of the new-password screen's layout. inflate builds the layout with no parent,
 * looks up each child by id under the root and hands all of them to the private constructor.
 * getRoot returns the top LinearLayout, and callers reach the other views through the public final
 * fields, which are set once and never reassigned.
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
 * Binds activity_new_password: the toolbar, the new and repeated password fields and the submit button.
 */
public final class NewPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextInputEditText inputNewPassword;

    @NonNull
    public final TextInputLayout inputNewPasswordLayout;

    @NonNull
    public final TextInputEditText inputRepeatNewPassword;

    @NonNull
    public final TextInputLayout inputRepeatNewPasswordLayout;

    @NonNull
    public final ActionPrimaryProgressButton submitButton;

    /**
     * Private, so instances come only from inflate, which supplies every view in this parameter
     * order.
     */
    private NewPasswordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextInputEditText inputNewPassword, @NonNull TextInputLayout inputNewPasswordLayout,
            @NonNull TextInputEditText inputRepeatNewPassword, @NonNull TextInputLayout inputRepeatNewPasswordLayout,
            @NonNull ActionPrimaryProgressButton submitButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.inputNewPassword = inputNewPassword;
        this.inputNewPasswordLayout = inputNewPasswordLayout;
        this.inputRepeatNewPassword = inputRepeatNewPassword;
        this.inputRepeatNewPasswordLayout = inputRepeatNewPasswordLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and left detached, so the caller attaches getRoot() itself.
        // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
        // otherwise.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_new_password, null, false);
        // Each view is found by its id anywhere under root, and the arguments follow the
        // constructor's order: toolbar, both password fields each before its layout, then the
        // submit button.
        return new NewPasswordBinding(root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.input_new_password),
                ViewBindings.findChildViewById(root, R.id.input_new_password_layout),
                ViewBindings.findChildViewById(root, R.id.input_repeat_new_password),
                ViewBindings.findChildViewById(root, R.id.input_repeat_new_password_layout),
                ViewBindings.findChildViewById(root, R.id.submit_button));
    }
}
