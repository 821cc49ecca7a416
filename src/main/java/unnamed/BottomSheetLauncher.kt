package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Opens a screen that lives as a fragment in an activity's container: [show] hides what the
 * container shows and adds the new fragment on top, as a back stack entry named by the fragment's
 * tag (unique per entry), so Back returns to the screen below. Without an activity nothing opens.
 */
interface BottomSheetLauncher {
    fun createFragment(): Fragment

    fun show(activity: FragmentActivity?, containerId: Int = 0) {
        activity ?: return
        val fragment = createFragment()
        val manager = activity.supportFragmentManager
        val tag = "${fragment::class.java.simpleName}#${manager.backStackEntryCount}"
        manager.beginTransaction().apply {
            manager.fragments.filter { it.id == containerId && it.isAdded }.forEach { hide(it) }
            add(containerId, fragment, tag)
            addToBackStack(tag)
        }.commit()
    }
}

/** Sets the fragment's arguments from key-value pairs (values of the types a Bundle holds). */
fun <F : Fragment> F.putArguments(vararg arguments: Pair<String, Any?>): F =
    apply { this.arguments = bundleOf(*arguments.map { kotlin.Pair(it.first, it.second) }.toTypedArray()) }
