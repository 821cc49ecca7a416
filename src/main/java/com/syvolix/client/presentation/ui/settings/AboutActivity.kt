/*
 * Builds the About screen as one scrolling column of tappable rows, each passing its action to
 * router. Those actions open privacy, wizard, support email, policy, FAQ, licence and version
 * entries. The whole UI is set up once in onCreate through setContent, and the rows hold no state.
 * The only state is the tap counter: the version row feeds it through countDebugTap, so a hidden
 * run of taps switches on the shared debug flag.
 */
package com.syvolix.client.presentation.ui.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syvolix.client.R
import com.syvolix.client.presentation.base.BaseActivity
import unnamed.AppTheme
import unnamed.AppVersionInfo
import unnamed.ClickableRow
import unnamed.DebugSettings
import unnamed.DevLog
import unnamed.NavigationDestination
import unnamed.ScreenTopBar
import unnamed.ThemeHost
import unnamed.getStringResource

class AboutActivity : BaseActivity() {

    /**
     * A plain instance field that is not saved in savedInstanceState, so a recreated activity, for
     * example after rotation, counts from zero again; nothing resets or decrements it.
     */
    private var debugTapCount = 0

    // Tapping the version row five times turns on debug mode
    private fun countDebugTap() {
        // The check is equality, so only the fifth tap fires the toggle; taps six onward just keep
        // incrementing, and nothing here turns debug mode back off.
        debugTapCount++
        if (debugTapCount == 5) {
            // Writes to the shared DebugSettings instance, so the flag outlives this screen; the
            // log line and the on-screen message follow only after it is set.
            DebugSettings.instance.enabled = true
            DevLog.debug("Debug mode ON!")
            message("Debug mode ON!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ThemeHost wraps the whole tree, so the AppTheme colours and surfaces read below are used
        // inside it.
        setContent {
            ThemeHost {
                // The top bar's back action only finishes this activity.
                Scaffold(
                    topBar = { ScreenTopBar { finish() } }
                ) {
                    // fillMaxHeight plus verticalScroll lets the rows scroll when they exceed the
                    // screen height; rows stack from the top and align to the start edge.
                    Column(
                        Modifier
                            .fillMaxHeight()
                            .background(AppTheme.surfaces.background)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ClickableRow(
                            imageId = R.drawable.ic_gdpr,
                            labelText = stringResource(R.string.about_privacy),
                            action = { router
                                .navigateTo(NavigationDestination.ABOUT) }
                        )
                        // Targets the same destination as the row above, but through
                        // navigateReplacing instead of navigateTo.
                        ClickableRow(
                            imageId = R.drawable.ic_reset_password,
                            labelText = stringResource(R.string.pref_wizard),
                            action = { router
                                .navigateReplacing(NavigationDestination.ABOUT) }
                        )
                        // These values are read during composition and captured by the support
                        // row's lambda, so recipient, prompt, device details and template are all
                        // ready before the tap; deviceInfo is gathered from this activity.
                        val receiver = arrayOf("support@store.example")
                        val title = getStringResource(R.string.about_support_prompt)
                        val deviceInfo = AppVersionInfo.getDeviceInfo(this@AboutActivity)
                        val placeholder = getStringResource(R.string.about_support_template)
                        ClickableRow(
                            imageId = R.drawable.ic_bug,
                            labelText = stringResource(R.string.about_support),
                            action = { router
                                .sendEmail(receiver, title, deviceInfo, placeholder) }
                        )
                        ClickableRow(
                            imageId = R.drawable.ic_shopping_bag,
                            iconTint = AppTheme.colors.primary,
                            labelText = stringResource(R.string.about_privacy_policy),
                            action = { router
                                .openPrivacyPolicy() }
                        )
                        ClickableRow(
                            imageId = R.drawable.ic_privacy,
                            iconTint = AppTheme.colors.primary,
                            labelText = stringResource(R.string.about_terms),
                            action = { router
                                .openTermsOfService() }
                        )
                        ClickableRow(
                            imageId = R.drawable.ic_returns,
                            iconTint = AppTheme.colors.primary,
                            labelText = stringResource(R.string.about_refund),
                            action = { router
                                .openRefundPolicy() }
                        )
                        ClickableRow(
                            imageId = R.drawable.ic_help,
                            labelText = stringResource(R.string.about_faq),
                            action = { router
                                .openFaq() }
                        )
                        ClickableRow(
                            imageId = R.drawable.ic_license,
                            iconTint = AppTheme.colors.primary,
                            labelText = stringResource(R.string.about_licenses),
                            action = { router
                                .openPage(
                                    getStringResource(R.string.about_licenses),
                                    "file:///android_asset/libs.html"
                                )
                            }
                        )
                        // The version name fills the format string, e.g. a versionName of 2.3
                        // replaces its placeholder; taps on this row drive countDebugTap.
                        val versionName = AppVersionInfo.getVersionName(this@AboutActivity)
                        ClickableRow(
                            imageId = R.drawable.ic_version,
                            iconTint = AppTheme.colors.primary,
                            labelText = getStringResource(R.string.about_version_format).format(versionName),
                            action = { countDebugTap() }
                        )
                    }
                }
            }
        }
    }
}
