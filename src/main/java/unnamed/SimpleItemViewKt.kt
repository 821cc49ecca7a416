/*
 * Sets a SimpleItemView's icon and title from resource IDs.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.rennevio.core.presentation.components.SimpleItemView

internal fun SimpleItemView.applyIconAndText(@DrawableRes iconRes: Int, @StringRes titleRes: Int) {
    setIcon(iconRes)
    setText(titleRes)
}
