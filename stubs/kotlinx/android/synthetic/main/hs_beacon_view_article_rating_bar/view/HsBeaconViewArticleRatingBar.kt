// Stand-in for the view accessors the kotlin-android-extensions plugin generated for the layout
// hs_beacon_view_article_rating_bar (the plugin no longer exists): the views ArticleRatingView reads,
// looked up by id.
package kotlinx.android.synthetic.main.hs_beacon_view_article_rating_bar.view

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.melvinia.beacon.ui.R

val View.btnPositiveRating: View get() = findViewById(R.id.btnPositiveRating)
val View.btnNegativeRating: View get() = findViewById(R.id.btnNegativeRating)
val View.positiveLottieRatingAnimation: LottieAnimationView get() = findViewById(R.id.positiveLottieRatingAnimation)
val View.negativeLottieRatingAnimation: LottieAnimationView get() = findViewById(R.id.negativeLottieRatingAnimation)
val View.ratingBarText: TextView get() = findViewById(R.id.ratingBarText)
val View.hs_beacon_feedbackText: TextView get() = findViewById(R.id.hs_beacon_feedbackText)
val View.animationSpace: View get() = findViewById(R.id.animationSpace)
val View.ratingViewContent: View get() = findViewById(R.id.ratingViewContent)
val View.escalationFeedbackThanks: TextView get() = findViewById(R.id.escalationFeedbackThanks)
