package unnamed

import android.content.Context
import com.syvolix.client.domain.model.User
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Identifies each loaded user to analytics, the same way the app start identifies the stored one.
 */
object TrackingIntegration : UserConsumer, KoinComponent {
    private lateinit var analytics: AnalyticsManager<Context>
    private lateinit var preferences: AppPreferences

    fun init() {
        analytics = get()
        preferences = get()
    }

    override fun onUserLoaded(user: User?) {
        user?.let { analytics.identify(it.name, preferences.token, it.email) }
    }
}
