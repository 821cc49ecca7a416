/*
 * Builds image URLs from domain models, most of them by inserting a screen-density qualifier
 * before the file extension. The timeslot, worker, notification and rating badge icons are
 * returned unchanged. Also joins company names in list order through formatNames and turns
 * coordinates into a map LatLng.
 */
package unnamed

import android.content.Context
import com.syvolix.client.domain.model.Badge
import com.syvolix.client.domain.model.BaseCategory
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Coordinates
import com.syvolix.client.domain.model.Notification
import com.syvolix.client.domain.model.Promotion
import com.syvolix.client.domain.model.RatingBadge
import com.syvolix.client.domain.model.TimeslotInfo
import com.syvolix.client.domain.model.Worker
import com.google.android.gms.maps.model.LatLng

/**
 * For a qualifier q, "a/b.png" becomes "a/b_q.png". Matching is case-sensitive, so ".PNG" or
 * ".jpeg" are left alone, and every occurrence of ".jpg" or ".png" in the string gets the suffix,
 * not only the final extension.
 */
internal fun String.withDensitySuffix(context: Context): String {
    val densitySuffix = ScreenDensity.resolveQualifier(context)

    return replace(".jpg", "_$densitySuffix.jpg")
        .replace(".png", "_$densitySuffix.png")
}

fun Promotion.HighlightedInfo.highlightedIconUrl(context: Context): String = icon.withDensitySuffix(context)

fun TimeslotInfo.Notification.timeslotIconUrl(context: Context): String = icon

fun BaseCategory.categoryIconUrl(context: Context): String = icon.withDensitySuffix(context)

fun BaseCategory.categoryPictureUrl(context: Context): String = picture.withDensitySuffix(context)

fun Company.companyIconUrl(context: Context): String = icon.withDensitySuffix(context)

fun Company.companyLogoBackgroundUrl(context: Context): String = logoBackground.withDensitySuffix(context)

fun Company.companyLogoUrl(context: Context): String = logo.withDensitySuffix(context)

fun Worker.workerPictureUrl(context: Context): String = picture

fun Badge.badgeIconUrl(context: Context): String = icon.withDensitySuffix(context)

fun Notification.notificationIconUrl(context: Context): String = icon

fun RatingBadge.ratingBadgeIconUrl(context: Context): String = icon    // no suffix

fun List<Company>.joinCompanyNames(context: Context) = map { it.name }.formatNames(context)

fun Coordinates.toLatLng() = LatLng(latitude, longitude)
