/*
 * Helpers over FragmentManager transactions: they add, hide or show fragments in a container, pop
 * the back stack, and run code on the added fragments of a given class. Fragments are tagged by
 * their class's simple name.
 */
package unnamed

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

// Pops the back stack up to and including its first entry.
fun FragmentActivity.popBackStack() {
	runIf(supportFragmentManager.backStackEntryCount.isPositive()) {
		val firstEntry = supportFragmentManager.getBackStackEntryAt(0)
		// The flag 1 is POP_BACK_STACK_INCLUSIVE, so the first entry is popped too;
		// getBackStackEntryAt(0) relies on the positive count checked above.
		supportFragmentManager.popBackStackImmediate(firstEntry.id, 1)
	}
}

fun <TYPE : Fragment> Fragment.forEachAddedChild(fragmentClazz: Class<TYPE>, block: (TYPE) -> Unit) {
	// filterIsInstance also matches subclasses of fragmentClazz, and only fragments that are
	// currently added reach block.
	childFragmentManager.fragments
		.filterIsInstance(fragmentClazz)
		.filter { it.isAdded }
		.forEach { block(it) }
}

fun <TYPE : Fragment> FragmentActivity.forEachAddedFragment(fragmentClazz: Class<TYPE>, block: (TYPE) -> Unit) {
	supportFragmentManager.fragments
		.filterIsInstance(fragmentClazz)
		.filter { it.isAdded }
		.forEach { block(it) }
}

/** Runs [block] on each added fragment of the class, as its receiver. */
fun <TYPE : Fragment> FragmentActivity.executeOnFragment(fragmentClazz: Class<TYPE>, block: TYPE.() -> Unit) =
	forEachAddedFragment(fragmentClazz, block)

/** Runs [block] on each added child fragment of the class, as its receiver. */
fun <TYPE : Fragment> Fragment.executeOnFragment(fragmentClazz: Class<TYPE>, block: TYPE.() -> Unit) =
	forEachAddedChild(fragmentClazz, block)

/** [popBackStack]: empties the back stack. */
fun FragmentActivity.clearBackStack() = popBackStack()

fun Fragment.addIfNotAdded(supportFragmentManager: FragmentManager, containerResId: Int) {
	// commitNow applies the add before returning, so isAdded is true afterwards; fragments of the
	// same class all get the same tag.
	runUnless(isAdded) {
		supportFragmentManager
			.beginTransaction()
			.add(containerResId, this, tagOf())
			.commitNow()
	}
}

fun Fragment.hideIfAdded(supportFragmentManager: FragmentManager) {
	runIf(isAdded) {
		// commit only schedules the hide, so it has not taken effect yet when this returns.
		supportFragmentManager
			.beginTransaction()
			.hide(this)
			.commit()
	}
}

fun List<Fragment>.addFragments(supportFragmentManager: FragmentManager, containerResId: Int) {
	// Each fragment gets its own transaction, committed at once, in list order.
	filterNot { it.isAdded }
		.forEach {
			supportFragmentManager
				.beginTransaction()
				.add(containerResId, it, it.tagOf())
				.commitNow()
		}
}

fun List<Fragment>.hideFragments(supportFragmentManager: FragmentManager) {
	filter { it.isAdded }
		.forEach {
			supportFragmentManager
				.beginTransaction()
				.hide(it)
				.commitNow()
		}
}

fun Fragment.showOrAdd(supportFragmentManager: FragmentManager, containerResId: Int) =
	if (isAdded) {
		supportFragmentManager
			.beginTransaction()
			.show(this)
			.commit()
	} else {
		addIfNotAdded(supportFragmentManager, containerResId)
	}

fun Fragment.switchTo(supportFragmentManager: FragmentManager, containerResId: Int, otherFragments: List<Fragment>) {
	// The other fragments are hidden before this one is shown or added, so this one ends up shown
	// while the listed others are hidden.
	otherFragments.forEach { it.hideIfAdded(supportFragmentManager) }
	showOrAdd(supportFragmentManager, containerResId)
}

fun Fragment.tagOf(): String = this::class.java.simpleName

fun Fragment.stringOf(@StringRes stringResId: Int): String = this.getString(stringResId)

/** The string [id] from this fragment's resources. */
internal fun Fragment.string(@StringRes id: Int): String = getString(id)

/** Hides the keyboard [view] has open. */
fun Fragment.hideKeyboard(view: View) = view.hideKeyboard()
