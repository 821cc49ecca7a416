/*
 * An OkHttp interceptor that sets each request's User-Agent. The value joins the datastore's SDK
 * name, a device and SDK string built once at construction, and the company name reduced to ASCII.
 * The datastore fields are read on every request.
 */
package unnamed

import com.melvinia.beacon.internal.core.util.DeviceInformation
import com.melvinia.beacon.internal.core.util.SDKInformation
import java.text.Normalizer
import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(
    private val datastore: BeaconDatastore,
    deviceInformation: DeviceInformation,
    sdkInformation: SDKInformation
) : Interceptor {

    private val userAgent =
        "Android/${sdkInformation.versionName()} (${deviceInformation.brand()}; ${deviceInformation.model()}; Android ${deviceInformation.osVersion()})"

    private val sanitizedCompanyName: String
        get() = datastore.companyName?.sanitizeString().orEmpty()

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = "${datastore.sdkName} $userAgent $sanitizedCompanyName"
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }

    private fun String.sanitizeString(): String {
        // NFD splits accented letters into a base letter plus combining marks, and the regex then
        // removes them along with other non-ASCII characters. For example, "Café" becomes "Cafe".
        return Normalizer.normalize(this, Normalizer.Form.NFD)
            .replace("[^\\x00-\\x7F]".toRegex(), "")
    }
}
