package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.Notification
import com.syvolix.client.domain.model.isCodeValid
import com.syvolix.client.domain.model.toNotification
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Keeps what a deep link or campaign link brought (a coupon code and the attribution source,
 * medium and campaign) from the splash screen until the screens that use it. The coupon code is
 * also saved, so the welcome screen shows it after the splash has cleared it.
 */
object CouponManager : KoinComponent {
    // Read from the running container on each use: the object outlives a container (App.onCreate starts a new one).
    private val preferences: AppPreferences get() = get()
    private val analytics: AnalyticsManager<Context> get() = get()
    private val campaignInfoSender: CampaignInfoSender get() = get()
    private val couponVerifier: CouponVerifier get() = get()
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    val instance get() = this

    /** The coupon of the link being handled; an invalid [Coupon] when there is none. */
    @get:JvmName("coupon")
    var coupon: Coupon = Coupon()
        private set

    /** The coupon the current checkout started with. */
    var checkoutCoupon: Coupon = Coupon()
        private set

    /** The last coupon a link brought to this install. */
    var welcomeCoupon: Coupon = Coupon()
        private set

    val notifications: List<Notification>
        get() = listOf(coupon).filter { it.isCodeValid() }.map { it.toNotification() }

    fun init(context: Context) {
        welcomeCoupon = Coupon(code = preferences.coupon.ifEmpty { Coupon.DEFAULT_CODE })
    }

    fun getCoupon(): Coupon = coupon

    fun currentCoupon(): Coupon = coupon.takeIf { it.isCodeValid() } ?: welcomeCoupon

    /**
     * Reads [link] (query `coupon`, `utm_source`, `utm_medium`, `utm_campaign`; the coupon is titled by its code until
     * the backend verifies it), then calls
     * [onHandled] on the main thread unless [release] came first. The attribution is saved, given
     * to analytics and sent to the backend as the user's channel and referral.
     */
    fun handleDeepLink(link: Uri?, onHandled: () -> Unit) {
        link?.getQueryParameter("coupon")?.takeIf { it.isNotEmpty() }?.let { code ->
            coupon = Coupon(code = code, title = code)
            welcomeCoupon = coupon
            preferences.coupon = code
        }
        link?.getQueryParameter("utm_source")?.takeIf { it.isNotEmpty() }?.let { source ->
            val medium = link.getQueryParameter("utm_medium").orEmpty()
            val campaign = link.getQueryParameter("utm_campaign").orEmpty()
            preferences.attributionSource = source
            preferences.attributionMedium = medium
            preferences.attributionCampaign = campaign
            analytics.setAttribution(campaign, source, medium)
            campaignInfoSender.enqueueCampaignInfo(source, campaign)
        }
        pending = Runnable {
            pending = null
            onHandled()
        }.also { handler.post(it) }
    }

    /** Drops a link whose handling has not called back yet. */
    fun release() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }

    /**
     * Verifies the code of a link's coupon with the backend, which adds it to the user's coupons; the verified coupon
     * is then the one pending for the feed and the checkout. An empty code verifies nothing.
     */
    fun verify(code: String) = runIf(code.isNotEmpty()) {
        couponVerifier.verify(Coupon(code = code)) { coupon = it }
    }

    /** Forgets the link's coupon once the destination has been chosen with it. */
    fun clear() {
        coupon = Coupon()
    }

    /** The checkout took the coupon: it stays as [checkoutCoupon] and is no longer pending. */
    fun saveCheckoutCoupon() {
        checkoutCoupon = coupon
        coupon = Coupon()
    }
}
