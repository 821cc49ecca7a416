/*
 * Response holding the recipe detail under the JSON key recipe.
 */
package unnamed

import com.syvolix.client.domain.model.RecipeDetail
import com.google.gson.annotations.SerializedName

class RecipeResponse(
    @SerializedName("recipe")
    val recipeDetail: RecipeDetail = RecipeDetail()
) : BaseRequest()
