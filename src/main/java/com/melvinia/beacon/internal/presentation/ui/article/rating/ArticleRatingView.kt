/*
 * Shows a thumbs-up and thumbs-down rating bar whose Lottie animations follow the user's finger. A
 * press starts the intro after 400 ms. While the finger stays down, the animation loops between
 * 0.4 and 0.55 progress. Lifting the finger plays it to the end and performs a click. Dragging 100
 * px away or a cancel plays it back in reverse. The positive animation's end runs any pending
 * dismiss, and the negative one's end opens escalation options. configure must run before any
 * touch reaches the end callbacks, because docsOnly and clickHandlers are unset until then.
 */
package com.melvinia.beacon.internal.presentation.ui.article.rating

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.melvinia.beacon.ui.R

import kotlinx.android.synthetic.main.hs_beacon_view_article_rating_bar.view.*

import kotlin.math.abs
import kotlin.math.round
import kotlin.properties.Delegates

import org.koin.core.component.inject

import unnamed.ArticleEscalationView
import unnamed.ChatStatusProvider
import unnamed.KoinComponent
import unnamed.crossFade
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.hide
import unnamed.resetAlpha
import unnamed.setThrottledClickListener
import unnamed.show

@SuppressLint("ClickableViewAccessibility")
class ArticleRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KoinComponent, ConstraintLayout(context, attrs, defStyleAttr) {

    private val stringResolver: ChatStatusProvider by inject()

    /**
     * Reading this before configure throws IllegalStateException, and showEscalationOptions reads
     * it.
     */
    private var docsOnly: Boolean by Delegates.notNull()

    /**
     * Each timing is read from integer resources on first use and then cached.
     */
    private val thanksFeedbackAnimOutDelay: Long by lazy {
        resources.getInteger(R.integer.hs_beacon_rating_feedback_thanks_delay_out).toLong()
    }

    private val thanksFeedbackAnimOutDuration: Long by lazy {
        resources.getInteger(R.integer.hs_beacon_rating_feedback_thanks_duration_out).toLong()
    }

    private val thanksFeedbackAnimInDelay: Long by lazy {
        resources.getInteger(R.integer.hs_beacon_rating_feedback_thanks_delay_in).toLong()
    }

    private val revertAnimInDelay: Long by lazy {
        resources.getInteger(R.integer.hs_beacon_rating_revert_duration_in).toLong()
    }

    private lateinit var clickHandlers: RatingViewClicks

    /**
     * Set when a dismiss is requested while a Lottie view is animating. The positive animation's
     * end callback checks it and fades the bar out then.
     */
    private var dismissPending: Boolean = false

    /**
     * Holds the callback of a deferred dismiss. animateOut uses it as its default.
     */
    private var onDismissFinished: (() -> Unit)? = null

    /**
     * Kept so that resetViews can cancel a button fade that is still running.
     */
    private var positiveAnimator: ViewPropertyAnimator? = null
    private var negativeAnimator: ViewPropertyAnimator? = null

    init {
        inflate(context, R.layout.hs_beacon_view_article_rating_bar, this)

        // The button fades out at each start. On a reverse run it fades back in, and its delay
        // scales with how far the intro had got.
        val positiveAnim = LottieRatingAnimation(positiveLottieRatingAnimation).apply {
            onStartCallback = {
                positiveAnimator = btnPositiveRating.fadeOut()
            }
            progressCallback = { progress ->
                btnPositiveRating.fadeIn(startDelay = (revertAnimInDelay * progress).toLong())
            }
            onEndCallback = {
                if (dismissPending) animateOut()
            }
        }
        val negativeAnim = LottieRatingAnimation(negativeLottieRatingAnimation).apply {
            onStartCallback = {
                negativeAnimator = btnNegativeRating.fadeOut()
            }
            progressCallback = { progress ->
                btnNegativeRating.fadeIn(startDelay = (revertAnimInDelay * progress).toLong())
            }
            // Unlike the positive animation, this end never checks dismissPending.
            onEndCallback = {
                showEscalationOptions()
            }
        }

        btnPositiveRating.setOnTouchListener(RatingTouchListener(positiveAnim))
        btnNegativeRating.setOnTouchListener(RatingTouchListener(negativeAnim))
    }

    fun updateTexts() {
        ratingBarText.text = stringResolver.ratingBarText()
        hs_beacon_feedbackText.text = stringResolver.feedbackText()
    }

    /**
     * A looping hold counts as animating, so a dismiss during a hold waits for the animation to
     * finish forward.
     */
    fun dismissAfterAnimations(onDismissFinished: () -> Unit) {
        val isAnimating = isAnimating()
        if (isAnimating) {
            dismissPending = true
            this.onDismissFinished = onDismissFinished
        } else {
            animateOut(onDismissFinished)
        }
    }

    fun bindAnimationSpaceTouch(container: ViewGroup) {
        // Every touch on animationSpace is handed to the container and consumed here.
        animationSpace.setOnTouchListener { _, motionEvent ->
            container.onTouchEvent(motionEvent)
            true
        }
    }

    /**
     * Clears any pending dismiss and resets the views before installing listeners. The touch
     * listener's performClick on release reaches these throttled click handlers.
     */
    fun configure(docsOnly: Boolean, clickHandlers: RatingViewClicks) {
        this.docsOnly = docsOnly
        this.clickHandlers = clickHandlers
        dismissPending = false
        resetViews()
        btnPositiveRating.setThrottledClickListener { clickHandlers.positiveClick(it) }
        btnNegativeRating.setThrottledClickListener { clickHandlers.negativeClick(it) }
        show()
    }

    /**
     * The default is evaluated at each call, so a bare animateOut() from the end callback picks up
     * the stored onDismissFinished.
     */
    private fun animateOut(onEnd: (() -> Unit)? = onDismissFinished) {
        fadeOut(
            duration = thanksFeedbackAnimOutDuration,
            startDelay = thanksFeedbackAnimOutDelay,
            onEnd = onEnd
        )
    }

    fun isAnimating(): Boolean {
        return positiveLottieRatingAnimation.isAnimating ||
                negativeLottieRatingAnimation.isAnimating
    }

    /**
     * Clears the stored dismiss callback and stops both Lottie views and both button fades. It
     * then restores visibility and alpha on the bar, its content and the thanks text.
     */
    fun resetViews() {
        onDismissFinished = null
        positiveLottieRatingAnimation.cancelAnimation()
        negativeLottieRatingAnimation.cancelAnimation()
        negativeAnimator?.cancel()
        positiveAnimator?.cancel()
        ratingViewContent.show()
        btnPositiveRating.show()
        btnNegativeRating.show()
        escalationFeedbackThanks.hide()
        resetAlpha()
        ratingViewContent.resetAlpha()
        escalationFeedbackThanks.resetAlpha()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateTexts()
    }

    /**
     * When docsOnly is true this does nothing and the bar stays visible. Otherwise the bar hides
     * while the escalation view is shown, and hides again when that view closes.
     */
    fun showEscalationOptions() {
        if (!docsOnly) {
            val escalationView = ArticleEscalationView(context)
            escalationView.show(
                onSearchClick = clickHandlers.onSearchClick,
                onTalkClick = clickHandlers.onTalkClick,
                onClose = { hide() }
            )
            hide()
        }
    }

    /**
     * Returns this view so calls can be chained.
     */
    fun showThanksFeedback(): ArticleRatingView = also {
        escalationFeedbackThanks.crossFade(
            ratingViewContent,
            toInvisible = false,
            startDelay = thanksFeedbackAnimInDelay
        )
    }

    data class RatingViewClicks(
        val positiveClick: (View) -> Unit,
        val negativeClick: (View) -> Unit,
        val onSearchClick: (View) -> Unit,
        val onTalkClick: (View) -> Unit
    )

    /**
     * One instance per button keeps that button's press state and its own delayed hold callback.
     */
    private class RatingTouchListener(
        private val animation: ArticleRatingView.LottieRatingAnimation
    ) : View.OnTouchListener {

        private val handler = Handler()
        private var clickCandidate: Boolean = false
        private var pressed: Boolean = false
        private var holdFired: Boolean = false

        private var downX = 0f
        private var downY = 0f

        /**
         * Every event is consumed, so the button's click handling is reached only through
         * performClick on release.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val x = event.x
            val y = event.y
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = x
                    downY = y
                    setPressed(true)
                    clickCandidate = true
                    // A hold of 400 ms starts the intro. A callback left from an earlier press is
                    // removed first, and the posted callback checks pressed before playing.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        onHoldDelayElapsed()
                    }, 400L)
                }
                MotionEvent.ACTION_MOVE -> {
                    val absX = abs(x - downX)
                    val absY = abs(y - downY)

                    // The threshold is 100 px on either axis in view coordinates. Moving from
                    // (10,10) to (10,115) gives absY 105 and cancels the press.
                    if (absX >= 100 || absY >= 100) {
                        cancelPress()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    cancelPress()
                }
                // A quick tap also counts. The posted hold callback finds pressed false and does
                // nothing, and playToEnd runs from the current progress to 1.
                MotionEvent.ACTION_UP -> {
                    setPressed(false)
                    holdFired = false
                    if (clickCandidate) {
                        animation.playToEnd()
                        v.performClick()
                    }
                }
            }
            return true
        }

        private fun onHoldDelayElapsed() {
            if (pressed) {
                holdFired = true
                animation.playFromStart()
            }
        }

        /**
         * Reverses only if the hold already started the intro. Otherwise it just stops the press
         * from counting as a click.
         */
        private fun cancelPress() {
            clickCandidate = false
            setPressed(false)
            if (holdFired) {
                holdFired = false
                animation.playReverse()
            }
        }

        /**
         * looping mirrors the press state, so releasing or cancelling ends the loop on the next
         * update frame.
         */
        private fun setPressed(isPressed: Boolean) {
            pressed = isPressed
            animation.looping = isPressed
        }
    }

    private class LottieRatingAnimation(private val lottieAnimationView: LottieAnimationView) {

        var onStartCallback: () -> Unit = {}
        var progressCallback: (progress: Float) -> Unit = {}
        var onEndCallback: () -> Unit = {}

        var looping = false
        /**
         * Makes progressCallback fire once per reverse run. It is cleared whenever the animator
         * reports fraction 0.
         */
        private var callbackFired = false

        fun getProgress(): Float = lottieAnimationView.progress

        // progress relative to the start of the loop range
        fun getNormalizedProgress(): Float {
            // Dividing by 0.4 maps progress 0.2 to 0.5 and 0.4 to 1.0. Progress past the loop
            // start gives values above 1.
            return getProgress() / progressRange.start
        }

        /**
         * Plays forward from wherever the animation stands, so a release mid-loop finishes without
         * jumping back.
         */
        fun playToEnd() {
            lottieAnimationView.apply {
                repeatCount = 0
                speed = 1f
                setMinAndMaxProgress(progress, 1f)
                playAnimation()
            }
        }

        /**
         * Plays backward from the current frame to 0, the state before the intro.
         */
        fun playReverse() {
            lottieAnimationView.apply {
                repeatCount = 0
                speed = -1f
                setMinAndMaxProgress(0f, progress)
                playAnimation()
            }
        }

        /**
         * Runs only the intro, stopping at the loop start.
         */
        fun playFromStart() {
            lottieAnimationView.apply {
                repeatCount = 0
                speed = 1f
                setMinAndMaxProgress(0f, progressRange.start)
                playAnimation()
            }
        }

        /**
         * The repeat-count check keeps repeated frames at the loop start from restarting a loop
         * that is already running. REVERSE mode ping-pongs between 0.4 and 0.55.
         */
        fun startLooping() {
            if (looping && lottieAnimationView.repeatCount != LottieDrawable.INFINITE) {
                lottieAnimationView.apply {
                    repeatMode = LottieDrawable.REVERSE
                    repeatCount = LottieDrawable.INFINITE
                    speed = 1f
                    setMinAndMaxProgress(progressRange.start, progressRange.endInclusive)
                    playAnimation()
                }
            }
        }

        private fun isCompletedForward(): Boolean {
            // Needs progress exactly 1f, so the intro ending at 0.4 and reverse runs ending at 0
            // never count.
            return !isReversed() && lottieAnimationView.progress == 1f
        }

        private fun isReversed(): Boolean {
            return lottieAnimationView.speed < 0f
        }

        private fun onAnimationUpdate(animation: ValueAnimator) {
            // Rounding to two decimals lets a frame near the loop start match it exactly. For
            // example 0.4012 becomes 0.40, which equals progressRange.start.
            val progress = round(getProgress() * 100f) / 100f
            when (animation.animatedFraction) {
                0f -> {
                    callbackFired = false
                    onStartCallback()
                }
                1f -> {
                    if (isCompletedForward()) {
                        onEndCallback()
                    }
                }
                else -> {
                    // in looping mode
                    if (looping) {
                        // While the finger is held, a frame at the loop start switches playback
                        // into the infinite ping-pong loop.
                        if (progress == progressRange.start) {
                            startLooping()
                        }
                    } else if (isReversed() && !callbackFired) {
                        callbackFired = true
                        progressCallback(getNormalizedProgress())
                    }
                }
            }
        }

        init {
            // Registered once at construction. Every frame of every play mode passes through
            // onAnimationUpdate.
            this.lottieAnimationView.addAnimatorUpdateListener(this::onAnimationUpdate)
        }

        companion object {
            /**
             * Shared by both animations. The intro ends at 0.4, and the hold loop runs from 0.4 to
             * 0.55.
             */
            private val progressRange = 0.4f..0.55f
        }
    }
}
