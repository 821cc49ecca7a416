package com.syvolix.client.presentation.ui.onboarding.welcome

import androidx.core.app.ActivityCompat
import unnamed.asActivity
import kotlin.system.exitProcess

// Waits, closes every activity of the task and ends the process.
class RestartTask(private val millis: Long, private val activity: OnboardingWelcomeActivity) : () -> Unit {

    override fun invoke() {
        // Blocks only the calling thread, which is a background thread in the shown use.
        Thread.sleep(millis)
        ActivityCompat.finishAffinity(activity.asActivity)
        activity.finish()
        // Ends the process; nothing after this runs.
        exitProcess(-1)
    }
}
