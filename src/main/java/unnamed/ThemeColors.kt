/*
 * Holds an app color palette and a dark-mode flag. Each of the 19 properties is backed by Compose
 * mutable state, so composables that read a property recompose when it changes. With the default
 * structural-equality policy, writing an equal value does not notify readers. assignFrom updates
 * one shared instance in place, so its readers see the new theme. copy instead builds a separate
 * instance with its own state objects. A new color has to be added to the constructor, the
 * properties, assignFrom and copy, or assignFrom and copy will silently drop it.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class ThemeColors(
  textDark: Color,
  textDarkDisabled: Color,
  textLight: Color,
  textLightSemidarker: Color,
  textLightDarker: Color,
  textHighlight: Color,
  textInfo: Color,
  textBrand: Color,
  textError: Color,
  textDanger: Color,
  outline: Color,
  windowBackground: Color,
  incidentNotReceived: Color,
  incidentBadCondition: Color,
  incidentWrongPrice: Color,
  incidentThawed: Color,
  incidentOther: Color,
  incidentWrongProduct: Color,
  isDark: Boolean
) {
  /**
   * The constructor parameters only seed the initial state; after construction the properties are
   * the only source of truth.
   */
  var textDark by mutableStateOf(textDark)
  var textDarkDisabled by mutableStateOf(textDarkDisabled)
  var textLight by mutableStateOf(textLight)
  var textLightSemidarker by mutableStateOf(textLightSemidarker)
  var textLightDarker by mutableStateOf(textLightDarker)
  var textHighlight by mutableStateOf(textHighlight)
  var textInfo by mutableStateOf(textInfo)
  var textBrand by mutableStateOf(textBrand)
  var textError by mutableStateOf(textError)
  var textDanger by mutableStateOf(textDanger)

  var outline by mutableStateOf(outline)
  var windowBackground by mutableStateOf(windowBackground)

  var incidentNotReceived by mutableStateOf(incidentNotReceived)
  var incidentBadCondition by mutableStateOf(incidentBadCondition)
  var incidentWrongPrice by mutableStateOf(incidentWrongPrice)
  var incidentThawed by mutableStateOf(incidentThawed)
  var incidentOther by mutableStateOf(incidentOther)
  var incidentWrongProduct by mutableStateOf(incidentWrongProduct)

  var isDark by mutableStateOf(isDark)

  /**
   * Copies all 19 values one by one instead of swapping the object, so code holding this instance
   * keeps observing it. Only properties whose value actually changed cause recomposition.
   */
  fun assignFrom(other: ThemeColors) {
    textDark = other.textDark
    textDarkDisabled = other.textDarkDisabled
    textLight = other.textLight
    textLightSemidarker = other.textLightSemidarker
    textLightDarker = other.textLightDarker
    textHighlight = other.textHighlight
    textInfo = other.textInfo
    textBrand = other.textBrand
    textError = other.textError
    textDanger = other.textDanger
    outline = other.outline
    windowBackground = other.windowBackground
    incidentNotReceived = other.incidentNotReceived
    incidentBadCondition = other.incidentBadCondition
    incidentWrongPrice = other.incidentWrongPrice
    incidentThawed = other.incidentThawed
    incidentOther = other.incidentOther
    incidentWrongProduct = other.incidentWrongProduct
    isDark = other.isDark
  }

  /**
   * Defaults come from the current values. For example, theme.copy(textError = Color.Red) matches
   * theme except for textError, and later writes to either instance do not affect the other, since
   * each has its own state.
   */
  fun copy(
    textDark: Color = this.textDark,
    textDarkDisabled: Color = this.textDarkDisabled,
    textLight: Color = this.textLight,
    textLightSemidarker: Color = this.textLightSemidarker,
    textLightDarker: Color = this.textLightDarker,
    textHighlight: Color = this.textHighlight,
    textInfo: Color = this.textInfo,
    textBrand: Color = this.textBrand,
    textError: Color = this.textError,
    textDanger: Color = this.textDanger,
    outline: Color = this.outline,
    windowBackground: Color = this.windowBackground,
    incidentNotReceived: Color = this.incidentNotReceived,
    incidentBadCondition: Color = this.incidentBadCondition,
    incidentWrongPrice: Color = this.incidentWrongPrice,
    incidentThawed: Color = this.incidentThawed,
    incidentOther: Color = this.incidentOther,
    incidentWrongProduct: Color = this.incidentWrongProduct,
    isDark: Boolean = this.isDark
  ) = ThemeColors(
    textDark,
    textDarkDisabled,
    textLight,
    textLightSemidarker,
    textLightDarker,
    textHighlight,
    textInfo,
    textBrand,
    textError,
    textDanger,
    outline,
    windowBackground,
    incidentNotReceived,
    incidentBadCondition,
    incidentWrongPrice,
    incidentThawed,
    incidentOther,
    incidentWrongProduct,
    isDark
  )

}
