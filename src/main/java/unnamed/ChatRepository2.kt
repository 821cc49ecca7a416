/*
 * Use case that takes a company id, a category id and a category type and yields a Banner, with
 * one shared instance kept in the companion.
 */
package unnamed

import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.CategoryType

class ChatRepository2() :
    BaseUseCase<ChatRepository2.CreateParams, Banner>() {

    companion object {
        val instance = ChatRepository2()
    }

    class CreateParams(
        val companyId: Int,
        val categoryId: Int,
        val categoryType: CategoryType
    )
}
