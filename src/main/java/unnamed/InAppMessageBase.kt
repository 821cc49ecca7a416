package unnamed

import bo.app.y1
import org.json.JSONObject
import java.util.Locale

/**
 * An in-app message, empty or read from its JSON. [cachedJson] keeps that JSON; [forJsonPut]
 * builds one from the fields.
 */
open class InAppMessageBase : InAppMessage {
    /** The JSON this message was read from; null for one built empty. */
    var cachedJson: JSONObject? = null
        protected set
    var messageKind: MessageKind = MessageKind.TOP
    var cropType: CropType = CropType.FIT_CENTER
    open val messageType: PresentationStyle get() = PresentationStyle.SLIDEUP

    constructor()

    constructor(jsonObject: JSONObject, @Suppress("UNUSED_PARAMETER") brazeManager: y1) {
        cachedJson = jsonObject
        val style = jsonObject.optString("image_style").uppercase(Locale.US)
        messageKind = MessageKind.values().firstOrNull { it.name == style } ?: MessageKind.TOP
        val crop = jsonObject.optString("crop_type").uppercase(Locale.US)
        cropType = CropType.values().firstOrNull { it.name == crop } ?: CropType.FIT_CENTER
    }

    open fun forJsonPut(): JSONObject =
        JSONObject().put("image_style", messageKind.name).put("crop_type", cropType.name)
}

/** Where a message's image sits: above the text, or as the whole message. */
enum class MessageKind { TOP, GRAPHIC }

/** How an image is scaled into its view. */
enum class CropType { CENTER_CROP, FIT_CENTER }
