/*
 * A text-change callback that accepts any string and does nothing with it.
 */
package com.syvolix.client.presentation.ui.onboarding.postalcode

object EmptyStringCallback : (String) -> Unit {
    override fun invoke(it: String) {
        // ignore
    }
}
