/*
 * Inflates the postal code screen's view binding from the activity's layout inflater and sets its
 * root as that activity's content view.
 */
package com.syvolix.client.presentation.ui.onboarding.postalcode

import android.app.Activity
import androidx.viewbinding.ViewBinding
import unnamed.OnboardingPostalCodeBinding

class BindingInflater(private val activity: Activity) : Function0<ViewBinding> {

    override fun invoke(): ViewBinding = OnboardingPostalCodeBinding.inflate(activity.layoutInflater).also {
        activity.setContentView(it.root)
    }

}
