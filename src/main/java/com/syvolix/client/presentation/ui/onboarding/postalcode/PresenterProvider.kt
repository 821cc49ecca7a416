/*
 * Fetches the PostalCodePresenter from the Koin container of the given component callbacks, with
 * an optional qualifier and parameters. The activity's lazy delegate calls it once to create its
 * presenter.
 */
package com.syvolix.client.presentation.ui.onboarding.postalcode

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.PostalCodePresenter

class PresenterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<PostalCodePresenter> {

    override fun invoke() = callbacks.getKoin().get<PostalCodePresenter>(qualifier, parameters)

}
