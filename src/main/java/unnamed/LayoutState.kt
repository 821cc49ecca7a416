package unnamed

import com.rennevio.core.presentation.components.ThreeStateFrameLayout

/** The view a [ThreeStateFrameLayout] shows: its first, second or third. */
typealias LayoutState = ChatStage

/** The first view: the content. */
fun ThreeStateFrameLayout.showContentState() = showFirst()

/** The second view: the detail. */
fun ThreeStateFrameLayout.showDetailState() = showSecond()

/** The third view: the state that ends the screen's flow (an error, or nothing more to do). */
fun ThreeStateFrameLayout.showErrorState() = showThird()
