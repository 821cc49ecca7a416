/*
 * Holds the root LinearLayout of the no-postal-code onboarding screen, the bindings of its two
 * nested layouts and its next button. inflate is the only entry point and does every lookup
 * itself. It hands each nested layout's root to that layout's own bind, so their views are
 * searched only within their own subtree.
 */
package com.syvolix.client.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syvolix.client.R;

/**
 * Binds activity_onboarding_no_postal_code: the email sign-up (input layout), its confirmation
 * (done layout) and the next button.
 */
public final class OnboardingNoPostalCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the nested input layout; its views are reached through this object rather than
     * through the root.
     */
    @NonNull
    public final LayoutOnboardingNoPostalCodeInputBinding inputLayout;

    @NonNull
    public final LayoutOnboardingNoPostalCodeDoneBinding doneLayout;

    @NonNull
    public final MaterialButton nextButton;

    private OnboardingNoPostalCodeBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutOnboardingNoPostalCodeInputBinding inputLayout,
            @NonNull LayoutOnboardingNoPostalCodeDoneBinding doneLayout, @NonNull MaterialButton nextButton) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.doneLayout = doneLayout;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingNoPostalCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, and the root is cast to LinearLayout, which
        // throws if the layout's root is another type.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_onboarding_no_postal_code, null, false);
        // Each nested layout is found by its id in the root first, then bound, so the nested
        // bindings exist before the next button is looked up.
        return new OnboardingNoPostalCodeBinding(root,
                LayoutOnboardingNoPostalCodeInputBinding.bind(ViewBindings.findChildViewById(root, R.id.input_layout)),
                LayoutOnboardingNoPostalCodeDoneBinding.bind(ViewBindings.findChildViewById(root, R.id.done_layout)),
                ViewBindings.findChildViewById(root, R.id.next_button));
    }
}
