/*
 * Keeps the ids of five layer views and maps loading, error and content onto a
 * ThreeStateFrameLayout's second, third and first states.
 */
package unnamed

import com.rennevio.core.presentation.components.ThreeStateFrameLayout

object ThreeStateLayouts {
    val layoutIds = listOf(
        R.id.layer_chat,
        R.id.layer_cart,
        R.id.layer_feedback,
        R.id.layer_profile,
        R.id.layer_home
    )

    fun showLoadingState(
        layout: ThreeStateFrameLayout,
    ) = showLoading(layout)

    fun showErrorState(
        layout: ThreeStateFrameLayout,
    ) = showError(layout)

    fun showContentState(
        layout: ThreeStateFrameLayout,
    ) = showContent(layout)

    /**
     * Loading is the second state; content, shown by showContent, is the first.
     */
    private fun showLoading(layout: ThreeStateFrameLayout) = layout.showSecond()

    private fun showError(layout: ThreeStateFrameLayout) = layout.showThird()

    private fun showContent(layout: ThreeStateFrameLayout) = layout.showFirst()
}
