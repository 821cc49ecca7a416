/*
 * Request body that Gson serializes with the pack detail under the "pack" key.
 */
package unnamed

import com.syvolix.client.domain.model.PackDetail
import com.google.gson.annotations.SerializedName

class PackRequest(@SerializedName("pack") val pack: PackDetail = PackDetail()) : BaseRequest()
