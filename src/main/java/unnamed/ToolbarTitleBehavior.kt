/*
 * Extends the collapsing toolbar controller so the title layout shows only while the app bar is
 * not collapsed, and chooses the toolbar colors from the kind of item shown.
 */
package unnamed

import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.isProduct
import com.google.android.material.appbar.AppBarLayout
import com.rennevio.chat.ui.R

@StabilityInferred(parameters = 0)
class ToolbarTitleBehavior(
  appBar: AppBarLayout,
  private val titleLayout: ViewGroup,
  toolbar: Toolbar
) : CollapsingToolbarController(appBar, toolbar) {

  override fun onOffsetChanged(verticalOffset: Int) {
    super.onOffsetChanged(verticalOffset)
    titleLayout.setVisible(!isCollapsed())
  }

  /**
   * Products get brand for both colors; other items get brand first and white second.
   */
  fun updateForItem(item: Item) {
    if (item.isProduct()) {
      setColors(
        R.color.brand,
        R.color.brand
      )
    } else {
      setColors(
        R.color.brand,
        R.color.white
      )
    }
  }
}
