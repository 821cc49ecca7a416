package unnamed

import android.content.Context
import android.net.Uri
import com.onesignal.l0
import org.json.JSONObject

class NotificationLinkParser(val context: Context, val fcmPayload: JSONObject) {

  fun shouldOpenUrl() = l0.a.a(context) &&
      parseUrl() == null

  fun parseUrl(): Uri? {
    if(!l0.a.a(context))
      return null

    if(l0.a.b(context))
      return null

    // A missing "custom" key yields "", which JSONObject rejects with JSONException.
    val customPayload = JSONObject(fcmPayload.optString("custom"))

    if(customPayload.has("u")) {
      val url = customPayload.optString("u")

      if(url != "")
        // Strips leading and trailing spaces and control characters.
        return Uri.parse(url.trim { it <= ' ' })
    }

    return null
  }

}
