/*
 * Binds the login-or-register layout, a FrameLayout root holding a menu, a login and a register
 * section, by wrapping each section's views in its own nested holder class. bind casts the root,
 * the constructor builds each holder once from that root, and the holders look their views up by
 * id. The screen reads them through several alias fields that share those holders.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.syvolix.client.presentation.components.AestheticsTextInputLayout;
import com.syvolix.client.presentation.components.CouponView;
import com.syvolix.client.presentation.components.PhoneInputView;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;

/**
 * Binds fragment_login_or_register: its menu, login and register sections, each under the names the screen reads it
 * by (the login section also as {@code binding}).
 */
public final class ViewBindings2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Menu menuView;

    @NonNull
    public final Menu menuBinding;

    @NonNull
    public final Login loginView;

    @NonNull
    public final Login loginBinding;

    @NonNull
    public final Login binding;

    @NonNull
    public final Register registerView;

    @NonNull
    public final Register registerBinding;

    /**
     * Every section holder searches the whole root, not only its own layout, so section ids must
     * differ across sections. For example, the two fields both named submitButton are told apart
     * only by login_submit_button and register_submit_button.
     */
    private ViewBindings2(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The chained assignment builds one Menu shared by both names. Building one per field
        // would make them separate objects, each searching the root again.
        this.menuView = this.menuBinding = new Menu(rootView);
        this.loginView = this.loginBinding = this.binding = new Login(rootView);
        this.registerView = this.registerBinding = new Register(rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBindings2 bind(@NonNull View rootView) {
        // Only the cast can fail here. A view id missing from the layout leaves the matching field
        // inside Menu, Login or Register null rather than failing bind.
        return new ViewBindings2((FrameLayout) rootView);
    }

    /** The menu section: the coupon on offer and the buttons to register or log in. */
    public static final class Menu {
        public final LinearLayout layoutMenu;
        public final Toolbar toolbarMenu;
        public final CouponView couponView;
        public final Button primaryButton;
        public final Button secondaryButton;

        /**
         * Package-private, so only ViewBindings2 builds sections. Each lookup searches the views
         * below root for that id.
         */
        Menu(View root) {
            layoutMenu = ViewBindings.findChildViewById(root, R.id.layout_menu);
            toolbarMenu = ViewBindings.findChildViewById(root, R.id.toolbar_menu);
            couponView = ViewBindings.findChildViewById(root, R.id.coupon_view);
            primaryButton = ViewBindings.findChildViewById(root, R.id.primary_button);
            secondaryButton = ViewBindings.findChildViewById(root, R.id.secondary_button);
        }
    }

    /** The login section: email and password, log in, or go to register. */
    public static final class Login {
        public final LinearLayout layoutLogin;
        public final Toolbar toolbarLogin;
        public final AestheticsTextInputLayout emailLayout;
        public final TextInputEditText inputLoginEmail;
        public final AestheticsTextInputLayout passwordLayout;
        public final TextInputEditText inputLoginPassword;
        public final ActionPrimaryProgressButton submitButton;
        public final Button registerButton;

        Login(View root) {
            layoutLogin = ViewBindings.findChildViewById(root, R.id.layout_login);
            toolbarLogin = ViewBindings.findChildViewById(root, R.id.toolbar_login);
            emailLayout = ViewBindings.findChildViewById(root, R.id.email_layout);
            inputLoginEmail = ViewBindings.findChildViewById(root, R.id.input_login_email);
            passwordLayout = ViewBindings.findChildViewById(root, R.id.password_layout);
            inputLoginPassword = ViewBindings.findChildViewById(root, R.id.input_login_password);
            // This submitButton is login_submit_button, while Register has its own submitButton on
            // register_submit_button, so callers must go through the right section.
            submitButton = ViewBindings.findChildViewById(root, R.id.login_submit_button);
            registerButton = ViewBindings.findChildViewById(root, R.id.register_button);
        }
    }

    /** The register section: name, email, phone (also as {@code inputPhone}), the terms and the submit button. */
    public static final class Register {
        public final LinearLayout layoutRegister;
        public final Toolbar toolbarRegister;
        public final TextInputEditText inputRegisterName;
        public final TextInputEditText inputRegisterEmail;
        public final PhoneInputView phoneInput;
        public final PhoneInputView inputPhone;
        public final CheckBox termsCheckBox;
        public final TextView registerTermsText;
        public final ActionPrimaryProgressButton submitButton;

        /**
         * Like the other sections, these lookups run only at bind time, so views added later under
         * the same ids are not picked up.
         */
        Register(View root) {
            layoutRegister = ViewBindings.findChildViewById(root, R.id.layout_register);
            toolbarRegister = ViewBindings.findChildViewById(root, R.id.toolbar_register);
            inputRegisterName = ViewBindings.findChildViewById(root, R.id.input_register_name);
            inputRegisterEmail = ViewBindings.findChildViewById(root, R.id.input_register_email);
            // One lookup fills both final names, so they can never refer to different views.
            phoneInput = inputPhone = ViewBindings.findChildViewById(root, R.id.register_phone_input);
            termsCheckBox = ViewBindings.findChildViewById(root, R.id.terms_check_box);
            registerTermsText = ViewBindings.findChildViewById(root, R.id.register_terms_text);
            submitButton = ViewBindings.findChildViewById(root, R.id.register_submit_button);
        }
    }
}
