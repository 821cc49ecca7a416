/*
 * Builds a modal in-app message that chooses its crop type from JSON and reports the modal
 * presentation style.
 */
package unnamed

import bo.app.y1
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * A modal message.
 */
open class ModalMessage : InAppMessageBase {

    constructor() : super()

    constructor(jsonObject: JSONObject, brazeManager: y1) :
        super(jsonObject, brazeManager) {
        // Graphic messages default to center-crop and all others to fit-center.
        val defaultCropType =
            if (messageKind == MessageKind.GRAPHIC) CropType.CENTER_CROP else CropType.FIT_CENTER
        // A missing key or an unmatched name falls back to the default, while "center_crop"
        // uppercases to CENTER_CROP and matches.
        val cropType: CropType = try {
            val cropTypeValue = CropType.values()
                .first { it.name == jsonObject.getString("crop_type").uppercase(Locale.US) }
            cropTypeValue
        } catch (e: Exception) {
            defaultCropType
        }
        this.cropType = cropType
    }

    override fun forJsonPut(): JSONObject {
        var jsonToPackage = cachedJson
        // Without cached JSON, build it and add the message type
        if (jsonToPackage == null) {
            jsonToPackage = super.forJsonPut()
            try {
                // If the put fails, the JSON is returned without a type.
                jsonToPackage.put("type", messageType.name)
            } catch (e: JSONException) {
            }
        }
        return jsonToPackage
    }

    override val messageType: PresentationStyle
        get() = PresentationStyle.MODAL
}
