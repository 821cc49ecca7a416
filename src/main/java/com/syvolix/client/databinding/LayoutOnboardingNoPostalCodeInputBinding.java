/*
 * Binds the input step of the onboarding flow without a postal code: a FrameLayout root with a
 * container, a title, a text field, a terms checkbox with its text, a marketing checkbox and a
 * progress button. bind is the only entry point. It builds the binding in one constructor call,
 * passing each ViewBindings.findChildViewById result through unchecked. An id absent from the
 * layout therefore arrives as null in its field rather than raising an exception.
 */
package com.syvolix.client.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;
import com.syvolix.client.R;

/**
 * Binds layout_onboarding_no_postal_code_input: the title, the email field, the terms and marketing
 * choices and the send button.
 */
public final class LayoutOnboardingNoPostalCodeInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout inputLayoutContainer;

    @NonNull
    public final TextView titleText;

    /**
     * emailField holds the TextInputLayout. The progress button is held by emailInput, found under
     * R.id.email_input.
     */
    @NonNull
    public final TextInputLayout emailField;

    @NonNull
    public final CheckBox termsCheckbox;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final CheckBox marketingCheckbox;

    @NonNull
    public final ActionPrimaryProgressButton emailInput;

    /**
     * The parameters include two CheckBoxes and two TextViews. Argument order in bind alone
     * decides which view lands in which field, and a swap would compile.
     */
    private LayoutOnboardingNoPostalCodeInputBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout inputLayoutContainer, @NonNull TextView titleText,
            @NonNull TextInputLayout emailField, @NonNull CheckBox termsCheckbox, @NonNull TextView termsText,
            @NonNull CheckBox marketingCheckbox, @NonNull ActionPrimaryProgressButton emailInput) {
        this.rootView = rootView;
        this.inputLayoutContainer = inputLayoutContainer;
        this.titleText = titleText;
        this.emailField = emailField;
        this.termsCheckbox = termsCheckbox;
        this.termsText = termsText;
        this.marketingCheckbox = marketingCheckbox;
        this.emailInput = emailInput;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOnboardingNoPostalCodeInputBinding bind(@NonNull View rootView) {
        // The first-listed lookup result fills inputLayoutContainer, and so on down the list in
        // constructor order. Reordering either side shifts views into the wrong fields. The root
        // cast to FrameLayout is evaluated before any lookup.
        return new LayoutOnboardingNoPostalCodeInputBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.input_layout_container),
                ViewBindings.findChildViewById(rootView, R.id.title_text),
                ViewBindings.findChildViewById(rootView, R.id.email_field),
                ViewBindings.findChildViewById(rootView, R.id.terms_checkbox),
                ViewBindings.findChildViewById(rootView, R.id.terms_text),
                ViewBindings.findChildViewById(rootView, R.id.marketing_checkbox),
                ViewBindings.findChildViewById(rootView, R.id.email_input));
    }
}
