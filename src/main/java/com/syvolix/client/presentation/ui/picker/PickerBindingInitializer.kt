/*
 * Inflates the picker layout, installs its root as the activity's content view and returns the
 * binding, for use as a lazy initializer.
 */
package com.syvolix.client.presentation.ui.picker

import android.app.Activity
import unnamed.CompanyPickerBinding

class PickerBindingInitializer(private val activity: Activity) : () -> CompanyPickerBinding {

    override fun invoke(): CompanyPickerBinding {
        val layoutInflater = activity.layoutInflater
        val binding = CompanyPickerBinding.inflate(layoutInflater)
        activity.setContentView(binding.root)
        return binding
    }
}
