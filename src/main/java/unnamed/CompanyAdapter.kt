package unnamed

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.syvolix.client.domain.model.Company
import java.lang.reflect.Type

/**
 * Reads a company given in full (an object) or only by its id (a number).
 */
class CompanyAdapter : JsonDeserializer<Company> {
    private val gson = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Company =
        if (json.isJsonPrimitive) Company(id = json.asInt) else gson.fromJson(json, Company::class.java)
}
