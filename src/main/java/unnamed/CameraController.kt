package unnamed

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

object CameraController {

    /** Centres [googleMap] on [latLng] at [zoom], without animation. */
    fun moveCamera(googleMap: GoogleMap, latLng: LatLng, zoom: Float) =
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
}
