/*
 * Declares a use case that turns a single string parameter into Companies.
 */
package unnamed

import com.syvolix.client.domain.model.Companies

object CompaniesUseCase :
    BaseUseCase<CompaniesUseCase.Params, Companies>() {
    class Params( val value: String)
}
