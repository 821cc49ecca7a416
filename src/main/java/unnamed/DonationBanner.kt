/*
 * Builds a fixed donation info banner. Its title, subtitle and background colour come from app
 * resources, and its action opens a web screen.
 */
package unnamed

import android.content.Context
import com.syvolix.client.domain.model.Action
import com.syvolix.client.domain.model.Banner
import com.rennevio.chat.ui.R
import kotlin.to

object DonationBanner {

    fun createDonationBanner(context: Context): Banner.InfoB {

        val title = context.getStringResource(R.string.new_implementation)
        val thought =  context.getStringResource(R.string.lets_help)
        // The resolved colour int is converted to a hex string, because the banner takes its
        // colours as strings.
        val backgroundColor = ColorHex.toHex(context.getColorCompat(R.color.white))
        // The gradient is a hard-coded literal, unlike the other values, which are read from
        // resources.
        val backgroundGradientColor = "0,76,166"
        // The URL is passed under the "url" key in params for the WEB screen type.
        val button = Action(
                _screen = Action.ScreenType.WEB,
                params = mapOf("url" to "https://grocery.example/es/es/donation"),
        )

        return Banner.InfoB(
                title = title,
                _subtitle = thought,
                _backgroundColor = backgroundColor,
                backgroundGradientColor = backgroundGradientColor,
                action = button,
        )

    }
}
