/*
 * Groups companies for one city; it counts as valid only when it has at least one company.
 */
package com.syvolix.client.domain.model

data class Companies(
    val companies: List<Company> = emptyList(),
    val city: String = ""
) {
    val isValid: Boolean get() = companies.isNotEmpty()
}
