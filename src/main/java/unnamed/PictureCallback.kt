package unnamed

import com.syvolix.client.domain.model.IncidentPicture

/** What the picture list reports: the add slot tapped, a picture opened or removed. */
interface PictureCallback {
    fun onAddPicture()
    fun onRemovePicture(incidentPicture: IncidentPicture)
    fun onOpenPicture(incidentPicture: IncidentPicture)
}
