/*
 * Slides a view up out of sight while a RecyclerView scrolls down, and back while it scrolls up,
 * by applying each scroll delta straight to translationY. When scrolling stops, it animates the
 * view to fully hidden or fully shown, based on the last direction, the scroll offset and the
 * current translation.
 */
package unnamed

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView

class ScrollHideListener(val view: View) : RecyclerView.OnScrollListener() {
    private var verticalOffset = 0
    private var lastDy = 0

    private fun createHideAnimator(): ViewPropertyAnimator = view.animate()
        .translationY(-view.height.toFloat())
        .setInterpolator(LinearInterpolator())
        .setDuration(180L)

    private var pendingTranslation: Float = 0f

    private fun createShowAnimator(): ViewPropertyAnimator = view.animate()
        .translationY(0f)
        .setInterpolator(LinearInterpolator())
        .setDuration(180L)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        verticalOffset = recyclerView.computeVerticalScrollOffset()
        lastDy = dy

        // With translationY -20 and dy 30, translation is 50, so the view moves to -50, never past
        // -height.
        val translation = dy.toFloat() - view.translationY
        // Stops any settle animation so it cannot override the position set below.
        view.animate().cancel()
        when {
            lastDy > 0 -> {
                when {
                    translation < view.height -> {
                        pendingTranslation = -translation
                        view.translationY = pendingTranslation
                    }
                    else -> {
                        pendingTranslation = -view.height.toFloat()
                        view.translationY = pendingTranslation
                    }
                }
            }
            lastDy < 0 -> {
                when {
                    // Scrolling up, dy -20 at translationY -50 gives 30 and moves the view to -30;
                    // a negative result shows it fully.
                    translation < 0 -> {
                        pendingTranslation = 0f
                        view.translationY = pendingTranslation
                    }
                    else -> {
                        pendingTranslation = -translation
                        view.translationY = pendingTranslation
                    }
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        runIf(newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (lastDy > 0 && verticalOffset > view.height) {
                createHideAnimator()
            } else {
                when {
                    // After scrolling up, the view stays hidden only if more than 60% of it is
                    // still off screen and the list is scrolled past its height.
                    lastDy < 0 && view.translationY < view.height * -0.6f
                            && verticalOffset > view.height -> createHideAnimator()
                    else -> createShowAnimator()
                }
            }
        }
    }
}
