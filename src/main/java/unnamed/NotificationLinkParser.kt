/*
 * Decides from OneSignal app settings and a notification payload whether a launch URL applies, and
 * extracts it. The URL comes from the "u" field of the JSON-encoded "custom" string.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.onesignal.OSNotificationOpenAppSettings
import org.json.JSONObject

class NotificationLinkParser(val context: Context, val fcmPayload: JSONObject) {

  /**
   * True only when the activity should open and parseUrl finds no launch URL.
   */
  fun shouldOpenUrl() = OSNotificationOpenAppSettings.getShouldOpenActivity(context) &&
      parseUrl() == null

  fun parseUrl(): Uri? {
    if(!OSNotificationOpenAppSettings.getShouldOpenActivity(context))
      return null

    if(OSNotificationOpenAppSettings.getSuppressLaunchURL(context))
      return null

    val customPayload = JSONObject(fcmPayload.optString("custom"))

    if(customPayload.has("u")) {
      val url = customPayload.optString("u")

      if(url != "")
        // The trim removes leading and trailing spaces and control characters, meaning any char at
        // or below ' '.
        return Uri.parse(url.trim { it <= ' ' })
    }

    return null
  }

}
