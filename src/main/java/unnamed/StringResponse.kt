package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A single text value, e.g. a support phone number.
 */
class StringResponse(@SerializedName("value") val value: String = "") : BaseRequest()
