/*
 * Inflates the onboarding postal code layout and keeps its root together with the toolbar, the
 * postal code input and the progress tabs found inside it, so the screen reaches these views as
 * fields rather than searching by id. The constructor is private, so the static inflate is the
 * only way to get an instance. getRoot then hands back the root that all three views were looked
 * up under.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolix.client.presentation.components.PostalCodeInputLayout;
import com.syvolix.client.presentation.components.snaptablayout.ProgressSnapTabLayout;

/**
 * Binds activity_onboarding_postal_code: the toolbar, the postal code input and the back and check actions.
 */
public final class OnboardingPostalCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final PostalCodeInputLayout postalCodeInput;

    @NonNull
    public final ProgressSnapTabLayout progressTabs;

    private OnboardingPostalCodeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull PostalCodeInputLayout postalCodeInput, @NonNull ProgressSnapTabLayout progressTabs) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.postalCodeInput = postalCodeInput;
        this.progressTabs = progressTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingPostalCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller decides where
        // the returned root goes. The cast assumes the layout's top element is a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_onboarding_postal_code, null, false);
        // Each of the three views is found among the root's descendants by its id and passed in
        // the constructor's order.
        return new OnboardingPostalCodeBinding(root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.postal_code_input),
                ViewBindings.findChildViewById(root, R.id.progress_tabs));
    }
}
