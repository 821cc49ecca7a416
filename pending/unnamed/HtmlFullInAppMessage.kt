package unnamed

import bo.app.y1
import org.json.JSONException
import org.json.JSONObject

class HtmlFullInAppMessage : mi2 {
    constructor() : super()

    internal constructor(jsonObject: JSONObject, brazeManager: y1) : super(
        jsonObject,
        brazeManager,
    )

    override fun getMessageType() = lo3.HTML_FULL

    /**
     * A non-null Z() result is returned unchanged. Otherwise the parent JSON gets a "type" field.
     */
    override fun forJsonPut(): JSONObject {
        return Z()
            ?: super.forJsonPut().apply {
                try {
                    put("type", getMessageType().name)
                } catch (e: JSONException) {
                }
            }
    }
}
