package unnamed

import bo.app.y1
import org.json.JSONException
import org.json.JSONObject

class HtmlFullInAppMessage : InAppMessageBase {
    constructor() : super()

    internal constructor(jsonObject: JSONObject, brazeManager: y1) : super(
        jsonObject,
        brazeManager,
    )

    override val messageType get() = PresentationStyle.HTML_FULL

    /**
     * A non-null cachedJson is returned unchanged. Otherwise the parent JSON gets a "type" field.
     */
    override fun forJsonPut(): JSONObject {
        return cachedJson
            ?: super.forJsonPut().apply {
                try {
                    put("type", messageType.name)
                } catch (e: JSONException) {
                }
            }
    }
}
