package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * A fragment's view binding, bound to its current view on each read: null while the fragment has
 * no view, so `binding?.` calls do nothing before onViewCreated and after onDestroyView.
 */
fun <B : ViewBinding> Fragment.viewBinding(bind: (View) -> B): ReadOnlyProperty<Fragment, B?> =
    ReadOnlyProperty { fragment, _ -> fragment.view?.let(bind) }
