/*
 * Inflates the onboarding welcome layout and keeps its root together with the coupon view, the
 * welcome actions and the environment button found in it. The constructor is private, so the
 * static inflate is the only way to build an instance. getRoot returns the same root the three
 * fields were looked up in, ready for the screen to set as its content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syvolix.client.presentation.components.CouponView;
import com.syvolix.client.presentation.components.snaptablayout.ProgressSnapTabLayout;

/**
 * Binds activity_onboarding_welcome: the link's coupon, the two welcome actions and the debug environment button.
 */
public final class OnboardingWelcomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CouponView coupon;

    @NonNull
    public final ProgressSnapTabLayout welcomeActions;

    @NonNull
    public final MaterialButton environmentButton;

    private OnboardingWelcomeBinding(@NonNull LinearLayout rootView, @NonNull CouponView coupon,
            @NonNull ProgressSnapTabLayout welcomeActions, @NonNull MaterialButton environmentButton) {
        this.rootView = rootView;
        this.coupon = coupon;
        this.welcomeActions = welcomeActions;
        this.environmentButton = environmentButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and nothing is attached, so the caller adds the returned root
        // itself. The cast holds only while the layout's top element is a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_onboarding_welcome, null, false);
        // Each of the three children is looked up by its id beneath the root, in the same order
        // the constructor takes them.
        return new OnboardingWelcomeBinding(root, ViewBindings.findChildViewById(root, R.id.coupon),
                ViewBindings.findChildViewById(root, R.id.welcome_actions),
                ViewBindings.findChildViewById(root, R.id.environment_button));
    }
}
