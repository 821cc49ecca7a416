package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * A fragment's view binding, bound to its current view on each read: null while the fragment has
 * no view, so `binding?.` calls do nothing before onViewCreated and after onDestroyView.
 */
fun <B : ViewBinding> Fragment.viewBinding(bind: (View) -> B): ReadOnlyProperty<Fragment, B?> =
    ReadOnlyProperty { fragment, _ -> fragment.view?.let(bind) }

/** A list row's binding, inflated by [inflate] into [parent] without attaching it. */
fun <B : ViewBinding> viewBinding(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> B): B =
    inflate(LayoutInflater.from(parent.context), parent, false)
