/*
 * Handles a tap on a company: it saves the company's id as the chosen marketId, records the choice
 * through the activity, then launches the main screen.
 */
package com.syvolix.client.presentation.ui.picker

import com.syvolix.client.domain.model.Company
import unnamed.MainArgs
import unnamed.launch

class CompanySelectListener(private val activity: CompanyPickerActivity) : (Company) -> Unit {

    override fun invoke(company: Company) = selectCompany(company)

    private fun selectCompany(company: Company) {
        activity.settings.marketId = company.id
        activity.chooseCompany(company)
        MainArgs().launch(activity)
    }
}
