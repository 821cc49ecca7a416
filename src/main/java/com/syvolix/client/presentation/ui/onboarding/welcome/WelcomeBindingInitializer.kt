/*
 * Inflates the welcome layout with the activity's inflater, installs its root as the content view
 * and returns the binding, for use as a lazy initializer.
 */
package com.syvolix.client.presentation.ui.onboarding.welcome

import android.app.Activity
import unnamed.OnboardingWelcomeBinding

class WelcomeBindingInitializer(private val activity: Activity) : () -> OnboardingWelcomeBinding {

    override fun invoke(): OnboardingWelcomeBinding {
        val layoutInflater = activity.layoutInflater
        val binding = OnboardingWelcomeBinding.inflate(layoutInflater)
        activity.setContentView(binding.root)
        return binding
    }
}
