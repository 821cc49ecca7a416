/*
 * Sends analytics to mParticle. start builds options from the credentials and a log level chosen
 * by debug state. Events and screens are logged with attributes when the mapper returns some, and
 * plainly otherwise. A loaded user is identified, then given profile and experiment attributes.
 * Every call after start looks up the MParticle instance and does nothing when it is null.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.syvolix.client.App
import com.syvolix.client.domain.model.Experiments
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.toMap
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.identity.IdentityApiRequest
import java.util.Locale
import kotlin.to

internal class MParticleAnalytics(
    private val preferences: AppSettings2
) : AnalyticsTracker<Context>, UserConsumer {

    // True whenever the key literal is non-empty; it does not check that start ran or succeeded.
    override val isActive: Boolean
        get() = "YOUR_MPARTICLE_API_KEY".isNotEmpty()

    @SuppressLint("MParticleInitialization")
    override fun start(context: Context) {
        val options = MParticleOptions.builder(context)
            .credentials("YOUR_MPARTICLE_API_KEY", "YOUR_MPARTICLE_API_SECRET")
            .logLevel(if (MainThread2.isDebug()) MParticle.LogLevel.VERBOSE else MParticle.LogLevel.NONE)
            .build()

        MParticle.start(options)
    }

    override fun setAttribution(campaign: String, source: String, medium: String) {
        MParticle.getInstance()?.Identity()?.currentUser?.setUserAttributes(
            mapOf(
                "utm_campaign" to campaign,
                "utm_medium" to medium,
                "utm_source" to source
            )
        )
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // A null attribute map from the mapper falls back to logging the bare event.
        val attributes = AnalyticsMapper.trackingEventParams(event, preferences)
        if (attributes != null) {
            logEventWithAttributes(event, attributes)
        } else {
            logEvent(event)
        }
    }

    override fun trackScreen(screen: ScreenRoute) {
        // Blank routes are never logged.
        if (screen == ScreenRoute.Blank) return
        val attr = AnalyticsMapper.pageEventParams(screen, preferences)
        val attributesResult = attr?.let { logScreenWithAttributes(screen, it) }
        // Falls back to logScreen when the mapper gives no attributes, or when no instance exists
        // and the attributed call yields null.
        if (attributesResult == null) logScreen(screen)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onUserLoaded(user: User?) {
        // A null user is ignored, so no identity or attributes change.
        user ?: return
        // The identify request carries the email, and the id as a string customer id.
        MParticle.getInstance()?.Identity()
            ?.identify(IdentityApiRequest.withEmptyUser()
                .apply {
                    email(user.email)
                    customerId(user.id.toString())
                }
                .build()
            )

        // Attribute values mix strings, numbers and a boolean. The locale is the upper-cased
        // language code, so "en" becomes "EN". pushEnabled is checked for the "default" channel.
        MParticle.getInstance()?.Identity()?.currentUser?.setUserAttributes(
            mapOf(
                "name" to user.name,
                "phone" to user.phone,
                "postalcode" to user.postalCode,
                "city" to user.city,
                "dateJoined" to user.dateJoined.toString(),
                "numOrders" to user.numOrders,
                "totalSpent" to user.totalInvoiced.amount,
                "locale" to Locale.getDefault().language.uppercase(Locale.getDefault()),
                "pushEnabled" to NotificationHelper.canNotify(
                    App.getInstance(),
                    NotificationConfig(channel = "default")
                )
            )
        )
        // Experiment attributes are applied after the profile attributes.
        onExperiments(user.experiments)
    }

    override fun onExperiments(experiments: Experiments) {
        MParticle.getInstance()?.Identity()?.currentUser?.apply {
            val attributes: Map<String, String> = experiments.toMap()
            // Each experiment entry is set as its own user attribute.
            for ((key, value) in attributes) {
                this.setUserAttribute(key, value)
            }
        }
    }

    private fun logScreen(screen: ScreenRoute) =
        MParticle.getInstance()?.run {
            logScreen(screen.screenName)
        }

    private fun logScreenWithAttributes(screen: ScreenRoute, attr: Map<String, Any>) =
        MParticle.getInstance()?.run {
            // Values pass through toStringValues and are cast to the string map that logScreen
            // takes.
            logScreen(screen.screenName, attr.toStringValues() as Map<String, String>)
        }
}
