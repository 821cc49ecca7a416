/*
 * Inflates the password recovery layout once and keeps typed references to its six views, so the
 * screen code can reach the toolbar, text, email input and buttons directly. It has only the
 * no-parent inflate, which builds the binding itself instead of going through a separate bind
 * step.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;

/**
 * Binds activity_recover_password: the toolbar, the explanation shown once the link is sent, the email field and the
 * send and register buttons.
 */
public final class RecoverPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView explanationText;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final TextInputLayout inputEmailLayout;

    @NonNull
    public final ActionPrimaryProgressButton sendButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Private: instances come only from inflate.
     */
    private RecoverPasswordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView explanationText, @NonNull TextInputEditText inputEmail,
            @NonNull TextInputLayout inputEmailLayout, @NonNull ActionPrimaryProgressButton sendButton,
            @NonNull MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.explanationText = explanationText;
        this.inputEmail = inputEmail;
        this.inputEmailLayout = inputEmailLayout;
        this.sendButton = sendButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching mean the root carries no parent layout params and the
        // caller decides where it goes. The cast needs the layout's root to be a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_recover_password, null, false);
        // Each id is looked up once under the root and matched by position to the constructor's
        // parameters. Each result is cast to that parameter's type.
        return new RecoverPasswordBinding(root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.explanation_text),
                ViewBindings.findChildViewById(root, R.id.input_email),
                ViewBindings.findChildViewById(root, R.id.input_email_layout),
                ViewBindings.findChildViewById(root, R.id.send_button),
                ViewBindings.findChildViewById(root, R.id.secondary_button));
    }
}
