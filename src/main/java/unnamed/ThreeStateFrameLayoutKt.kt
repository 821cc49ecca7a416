/*
 * Maps loading, error and empty onto the layout's first, second and third states, and the set
 * functions forward to the apply ones. ONE_SECOND_MILLIS is 1000.
 */
package unnamed

import com.rennevio.core.presentation.components.ThreeStateFrameLayout
import java.util.concurrent.TimeUnit

val ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1)

internal fun ThreeStateFrameLayout.applyLoading() = showFirst()

/**
 * Empty uses the third state, not the second.
 */
internal fun ThreeStateFrameLayout.applyEmpty() = showThird()

internal fun ThreeStateFrameLayout.applyError() = showSecond()

internal fun ThreeStateFrameLayout.setLoading() = applyLoading()

internal fun ThreeStateFrameLayout.setEmpty() = applyEmpty()

internal fun ThreeStateFrameLayout.setError() = applyError()
