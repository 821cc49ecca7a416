/*
 * Shows a Compose screen for sharing a coupon read from the launching intent. The user can copy
 * the coupon code, share to WhatsApp or Facebook, or share through other apps. Each action is
 * reported as a ShareCouponEvent carrying a clipboard flag and an app name. All sharing goes
 * through shareCoupon, which builds the message from the coupon when it is valid and falls back to
 * the configured default text otherwise. When no share can be started, the text is shown in a
 * dialog instead.
 */
package com.syvolix.client.presentation.ui.main.account.user

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import com.syvolix.client.R
import com.syvolix.client.domain.model.hasUserShareText
import org.koin.android.ext.android.inject
import unnamed.AnalyticsEvent
import unnamed.AppConfig
import unnamed.BackButton
import unnamed.CouponIntentFactory
import unnamed.CouponShareScreen
import unnamed.DialogFactory
import unnamed.showOnUiThread
import com.syvolix.client.presentation.base.BaseActivity
import unnamed.NavigationDestination
import unnamed.ScreenRoute
import com.syvolix.client.presentation.theme.AppTheme
import unnamed.asContext
import unnamed.getStringResource
import unnamed.shareText

/**
 * Member Get Member Screen
 *
 * Route: [ScreenRoute.MemberGetMember]
 * Intent: [CouponIntentFactory]
 *
 */
class MGMActivity : BaseActivity() {

    private val arguments: CouponIntentFactory by lazy {
        CouponIntentFactory.fromIntent(intent)
    }

    private val appConfig: AppConfig by inject()

    private fun copyCouponCode() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The coupon code is used both as the clip label and as the copied text.
        val clip = ClipData.newPlainText(arguments.coupon.code, arguments.coupon.code)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            asContext(), getStringResource(R.string.mgm_coupon_clipboard_message), Toast.LENGTH_SHORT
        ).show()
        // Copying is tracked with the clipboard flag set and "other" as the app name.
        trackShare(true, "other")
    }

    private fun shareOther() {
        // The event is dispatched after the share attempt whether or not that attempt succeeded.
        shareCoupon()
        this.trackShare(false, "other")
    }

    /**
     * Callers targeting one app pass its package name; shareOther passes none and relies on the
     * default.
     */
    private fun shareCoupon(
        packageToSend: String = ""
    ) {
        // A valid coupon with share text "Join me" and url U gives "Join me U"; without share text
        // the message is just U. An invalid coupon ignores both and uses
        // appConfig.defaultShareText().
        val shareString = if (arguments.coupon.isValid()) {
            val explanationInput =
                if (arguments.coupon.hasUserShareText()) "${arguments.coupon.userShareText} " else ""
            val message = "$explanationInput${arguments.coupon.url}"
            message
        } else appConfig.defaultShareText()
        val couldShare = asContext().shareText(shareString, packageToSend)

        // If shareText reports failure, the same message is shown in a dialog so the user still
        // sees what would have been shared.
        if (!couldShare) {
            DialogFactory.create(
                this, getStringResource(R.string.question_earn_more_mgm_copy_title), shareString
            ).showOnUiThread(this)
        }
    }

    private fun shareToFacebook() {
        this.shareCoupon("com.facebook.katana")
        this.trackShare(false, "facebook")
    }

    private fun shareToWhatsapp() {
        this.shareCoupon("com.whatsapp")
        this.trackShare(false, "whatsapp")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is reported in onCreate, so it fires once per creation, including recreation after
        // a configuration change.
        openScreen(ScreenRoute.MemberGetMember)
        setContent {
            AppTheme {
                // Each button callback routes into the share and copy methods above. The subtitle
                // callback only opens an FAQ dialog and dispatches no analytics event.
                Scaffold(
                    topBar = {
                        BackButton(
                            { finish() }
                        )
                    },
                    content = {
                        CouponShareScreen(
                            titleText = arguments.coupon.title,
                            subtitleText = arguments.coupon.summary,
                            couponCodeText = arguments.coupon.code,
                            onCopyCodeToClipboardClick = {
                                copyCouponCode()
                            },
                            onSubtitleClick = {
                                DialogFactory.create(
                                    this, getStringResource(R.string.faq), getStringResource(R.string.how_does_the_coupon_work)
                                ).showOnUiThread(this)
                            },
                            onWhatsappButtonClick = {
                                shareToWhatsapp()
                            },
                            onFacebookButtonClick = {
                                shareToFacebook()
                            },
                            onMoreOptionsButtonClick = {
                                shareOther()
                            })
                    })
            }
        }
    }

    /**
     * Every share event records NavigationDestination.MGM as its source screen.
     */
    private fun trackShare(isClipboard: Boolean, appName: String) {
        dispatchEvent(
            AnalyticsEvent.ShareCouponEvent(
                NavigationDestination.MGM,
                isClipboard,
                appName
            )
        )
    }
}
