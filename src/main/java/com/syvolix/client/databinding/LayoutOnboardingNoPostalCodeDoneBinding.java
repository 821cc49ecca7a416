/*
 * Binds the confirmation step of the onboarding flow without a postal code: a FrameLayout root
 * with a container, an error text, two Material buttons and a progress retry button. Only bind is
 * offered, and it builds the binding in a single constructor call. Each lookup result is passed
 * straight in without a presence check. ViewBindings.findChildViewById returns null for an id it
 * cannot find, so a missing id shows up as a null field rather than an exception.
 */
package com.syvolix.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;
import com.syvolix.client.R;

/**
 * Binds layout_onboarding_no_postal_code_done: the confirmation text and the continue, later and
 * retry actions.
 */
public final class LayoutOnboardingNoPostalCodeDoneBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout doneLayoutContainer;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialButton laterButton;

    @NonNull
    public final ActionPrimaryProgressButton retryButton;

    /**
     * continueButton and laterButton share one type. Their argument order in bind decides which
     * field gets which button, and a swap would still compile.
     */
    private LayoutOnboardingNoPostalCodeDoneBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout doneLayoutContainer, @NonNull TextView errorText,
            @NonNull MaterialButton continueButton, @NonNull MaterialButton laterButton,
            @NonNull ActionPrimaryProgressButton retryButton) {
        this.rootView = rootView;
        this.doneLayoutContainer = doneLayoutContainer;
        this.errorText = errorText;
        this.continueButton = continueButton;
        this.laterButton = laterButton;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOnboardingNoPostalCodeDoneBinding bind(@NonNull View rootView) {
        // Each lookup's type is inferred from the matching constructor parameter. A view of the
        // wrong class fails with ClassCastException here, and the root cast happens first.
        return new LayoutOnboardingNoPostalCodeDoneBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.done_layout_container),
                ViewBindings.findChildViewById(rootView, R.id.error_text),
                ViewBindings.findChildViewById(rootView, R.id.continue_button),
                ViewBindings.findChildViewById(rootView, R.id.later_button),
                ViewBindings.findChildViewById(rootView, R.id.retry_button));
    }
}
