/*
 * Lazily builds a view binding from the fragment's current view and caches it for the life of that
 * view. The first read creates the binding, registers this property as an observer of the view
 * lifecycle and stores the result. Later reads return the cached binding until onDestroy clears
 * it, so a recreated view gets a fresh binding.
 */
package com.melvinia.common.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentViewBindingProperty<B : ViewBinding>(
    private val fragment: Fragment,
    private val viewBuilder: (View) -> B
) : ReadOnlyProperty<Fragment, B>, DefaultLifecycleObserver {
    private var cachedBinding: B? = null

    override operator fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): B {
        val binding = cachedBinding

        return when {
            cachedBinding != null -> {
                binding as B
            }
            else -> {
                // requireView throws when the fragment currently has no view, so reading the
                // property outside the view's lifetime fails here.
                val localBinding = viewBuilder(fragment.requireView())
                val lifecycleOwner = fragment.viewLifecycleOwner

                when {
                    // Any state but DESTROYED passes, so only a destroyed view lifecycle skips the
                    // observer and cache; each read then rebuilds an uncached binding.
                    lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED) -> {
                        lifecycleOwner.lifecycle.addObserver(this)
                        cachedBinding = localBinding
                    }
                }
                localBinding
            }
        }
    }

    // Drops the cached binding once the view lifecycle is destroyed.
    override fun onDestroy(owner: LifecycleOwner) {
        cachedBinding = null
    }
}
