/*
 * Turns a float latitude and longitude into a search geo point.
 */
package unnamed

import com.algolia.search.model.search.Point

/** Makes geo points. */
object PointFactory {
    fun toPoint(latitude: Float, longitude: Float): Point = Point(latitude, longitude)
}
