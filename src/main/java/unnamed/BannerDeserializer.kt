/*
 * Builds a Banner in two passes: a plain Gson instance fills the base fields, then a "data"
 * member, if present, is parsed again through the caller's context into the Info subclass picked
 * by the banner's type. The private Gson has no adapters registered, so the first pass cannot
 * recurse back into this deserializer.
 */
package unnamed

import com.syvolix.client.domain.model.Banner
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BannerDeserializer : JsonDeserializer<Banner> {

    private val gson: Gson = Gson()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Banner = gson.fromJson(json, Banner::class.java)
        .applyInfoFromData(json, context)

    private fun Banner.applyInfoFromData(
        json: JsonElement,
        context: JsonDeserializationContext
    ): Banner = json
        .asJsonObjectOrNull
        ?.let { jsonObject ->
            if (jsonObject.has("data").orFalse()) {
                // The type read here comes from the first pass, so the order of the two passes
                // matters; UNKNOWN gets an empty Info even when "data" holds content.
                val info: Banner.Info = when (type) {
                    Banner.BannerType.UNKNOWN -> Banner.Info()
                    Banner.BannerType.A ->
                        context.deserialize(
                            jsonObject["data"].nonNull(),
                            Banner.InfoA::class.java
                        )
                    Banner.BannerType.B ->
                        context.deserialize(
                            jsonObject["data"].nonNull(),
                            Banner.InfoB::class.java
                        )
                }
                // copy returns a new Banner with only info replaced; when the object lookup yields
                // null or "data" is absent, the base banner is returned unchanged.
                copy(info = info)
            } else this
        } ?: this
}
