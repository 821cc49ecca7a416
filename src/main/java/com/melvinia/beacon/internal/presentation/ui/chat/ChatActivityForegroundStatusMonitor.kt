/*
 * Records whether an observed lifecycle owner is between onResume and onPause: observe registers
 * this observer, the two callbacks flip a private flag, and isInForeground reads it.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.Timber

/**
 * Tracks whether ChatActivity is currently between onResume and onPause.
 */
internal class ChatActivityForegroundStatusMonitor : DefaultLifecycleObserver {
    /**
     * Reads false until the first onResume arrives.
     */
    private var inForeground: Boolean = false

    fun observe(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        inForeground = true
        Timber.i("ChatActivity in foreground")
    }

    override fun onPause(owner: LifecycleOwner) {
        inForeground = false
        Timber.i("ChatActivity in background")
    }

    val isInForeground: Boolean
        get() = inForeground
}
