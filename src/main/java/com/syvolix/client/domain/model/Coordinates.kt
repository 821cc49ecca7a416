package com.syvolix.client.domain.model

/**
 * The Coordinate maps a pair of latitude & longitude
 *
 */
data class Coordinates(
  val latitude: Double = DEFAULT_LAT_LNG,
  val longitude: Double = DEFAULT_LAT_LNG
) {

  /**
   * Only the exact point (0.0, 0.0) counts as unset, so a real location at that point reads as
   * invalid.
   */
  fun isValid(): Boolean = latitude != DEFAULT_LAT_LNG || longitude != DEFAULT_LAT_LNG

  companion object {
    const val DEFAULT_LAT_LNG: Double = 0.0
  }
}
