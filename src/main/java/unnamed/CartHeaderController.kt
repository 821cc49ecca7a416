/*
 * Keeps the last cart and category and repaints a shopping header from them: toolbar colour and
 * tint, navigation icon, title, logo and cart widget. setCart paints the root state (empty title,
 * company logo, root icon) only while the stored category is root or invalid. setCategory with a
 * non-root category shows its name, hides the logo and switches the icon. A root category re-runs
 * setCart with the stored cart. Both calls end by theming from the cart's company.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.isMagicCartActive
import com.syvolix.client.presentation.components.ShoppingHeaderCartView
import com.rennevio.chat.ui.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class CartHeaderController(
  private val toolbar: Toolbar?,
  private val headerTitle: TextView?,
  private val headerLogo: ImageView?,
  private val shoppingHeaderCart: ShoppingHeaderCartView?,
) :
  KoinComponent {
  private val model by inject<AppSettings>()

  /**
   * Starts as a default Cart, so calling setCategory before setCart themes from that default
   * cart's company.
   */
  private var currentCart: Cart = Cart()

  private var currentCategory: Category = Category()

  fun setCart(cart: Cart) {
    this.currentCart = cart

    // Because of this check, a later setCart does not overwrite the title or icon that a non-root
    // category set.
    if (currentCategory.isRoot() || !currentCategory.isValid()) {
      clearTitle(cart)

      headerLogo?.let { imageView ->
        imageView.loadImage(
          cart.company.companyLogoBackgroundUrl(imageView.context),
        )
      }

      updateNavigationIcon(Category.createRootCategory())
    }

    // The cart widget is hidden only when the experiment is on and the cart is magic; otherwise it
    // is set up and shown.
    if (isMagicCartEnabled() && cart.isMagic) {
      shoppingHeaderCart?.hide()
    } else {
      shoppingHeaderCart?.setup(cart)
      shoppingHeaderCart?.show()
    }

    applyCompanyTheme(cart.company)
  }

  fun setCategory(category: Category) {
    currentCategory = category

    if (category.isRoot()) {
      setCart(currentCart)
    } else {
      updateNavigationIcon(category)

      showCategoryTitle(category)

      headerLogo?.hide()
    }

    applyCompanyTheme(currentCart.company)
  }

  private fun clearTitle(cart: Cart) {
    headerTitle?.text = ""
  }

  private fun isMagicCartEnabled(): Boolean {
    return model.experiments.isMagicCartActive()
  }

  /**
   * Returns null when there is no cart view.
   */
  fun updateWithOrder(order: Order): Unit? {
    return shoppingHeaderCart?.setup(order)
  }

  private fun applyCompanyTheme(company: Company) {
    toolbar?.let { bar ->
      bar.setBackgroundColor(company.color)
      // The tint reads currentCart, not the parameter; both callers pass currentCart.company, so
      // they agree.
      bar.setTint(
        if (currentCart.company.type.isMarket()) bar.colorOf(
          R.color.brand_default
        ) else bar.colorOf(R.color.white)
      )
    }
    headerTitle?.let { title ->
      title.setTextColor(
        if (company.type.isMarket()) title.colorOf(
          R.color.textColorDarkPrimary
        ) else title.colorOf(R.color.textColorLightPrimary)
      )
    }
  }

  private fun showCategoryTitle(category: Category) {
    headerTitle?.text = category.name
  }

  private fun updateNavigationIcon(category: Category) {
    // A root category gets ic_back_24_black; any other category gets ic_toolbar_back.
    toolbar?.setNavigationIcon(if (category.isRoot()) R.drawable.ic_back_24_black else R.drawable.ic_toolbar_back)
  }
}
