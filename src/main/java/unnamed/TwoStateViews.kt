/*
 * The internal showPrimary and showSecondary forward through private aliases to
 * TwoStateFrameLayout's showFirst and showSecond.
 */
package unnamed

import com.rennevio.core.presentation.components.TwoStateFrameLayout

internal fun TwoStateFrameLayout.showPrimary() = invokePrimary()
internal fun TwoStateFrameLayout.showSecondary() = invokeSecondary()

private fun TwoStateFrameLayout.invokePrimary() = showFirst()
private fun TwoStateFrameLayout.invokeSecondary() = showSecond()
