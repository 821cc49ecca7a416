/*
 * Shows one help article inside a FrameLayout and switches between loading, error and article
 * content according to the ArticleFeedbackState given to bindArticle. bindArticle must run before
 * any other public method, because it sets the lateinit and notNull fields that the later
 * callbacks read. For a loaded article, the web view reports when loading starts and ends, and the
 * end of loading either configures or hides the rating view. User actions are not handled here:
 * each one is forwarded through an ArticleDetailItemClicks lambda, with the current article id or
 * position.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView.ErrorAction
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView.ErrorType
import com.melvinia.beacon.internal.presentation.ui.article.ArticleWebView
import com.melvinia.beacon.internal.presentation.ui.article.rating.ArticleRatingView
import com.melvinia.beacon.ui.R
import kotlin.properties.Delegates
import org.koin.core.component.inject

internal class ArticleDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IsolatedKoinComponent {

    /**
     * The message and button texts for the error view come from here, resolved lazily through Koin
     * on first access.
     */
    private val stringResolver: ChatStatusProvider by inject()

    /**
     * Reads the lateinit article, so it works only after bindArticle; it is read only inside click
     * lambdas, which run after binding.
     */
    private val articleId: String
        get() = article.articleId

    data class ArticleDetailItemClicks(
        val closeClick: (articlePos: Int) -> Unit,
        val linkClick: (url: String, linkedUrls: Map<String, String>) -> Unit,
        val relatedArticleClick: (articleId: String) -> Unit,
        val reloadArticleClick: (articleId: String) -> Unit,
        val positiveRatingClick: (articleId: String) -> Unit,
        val negativeRatingClick: (articleId: String) -> Unit,
        val onKeepSearchingClick: (searchQuery: String) -> Unit,
        val onTalkToUsClick: (searchQuery: String) -> Unit
    )

    /**
     * These four are set only by bindArticle; reading any of them earlier throws.
     */
    private lateinit var article: ArticleFeedbackState
    private var articlePos: Int by Delegates.notNull()
    private var docsOnly: Boolean by Delegates.notNull()
    private lateinit var clickHandlers: ArticleDetailItemClicks

    init {
        // Inflates with this view as the root, so every findViewById below searches the inflated
        // children.
        View.inflate(context, R.layout.hs_beacon_article_details, this)
    }

    fun bindArticle(
        article: ArticleFeedbackState,
        articlePos: Int,
        docsOnly: Boolean,
        clickHandlers: ArticleDetailItemClicks
    ) {
        this.article = article
        this.articlePos = articlePos
        this.docsOnly = docsOnly
        this.clickHandlers = clickHandlers

        val ratingView = findViewById<ArticleRatingView>(R.id.ratingView)
        val articleContainer = findViewById<LinearLayout>(R.id.articleContainer)
        ratingView.bindAnimationSpaceTouch(articleContainer)

        // The listener captures this binding's articlePos; calling bindArticle again replaces it.
        findViewById<FloatingActionButton>(R.id.articleClose).setOnClickListener {
            clickHandlers.closeClick(articlePos)
        }

        val articleCardView = findViewById<CardView>(R.id.articleCardView)
        // Only the Loading state hides the card; the error and success states leave it visible.
        val loading = article is ArticleFeedbackState.Loading
        articleCardView.setVisible(!loading)

        when (article) {
            is ArticleFeedbackState.Loading -> showLoadingState()
            is ArticleFeedbackState.LoadingError -> showErrorWithReload()
            is ArticleFeedbackState.NotFound -> showErrorWithClose()
            is ArticleFeedbackState.Success -> loadArticleDetails(article.detailsApi)
        }
    }

    private fun loadArticleDetails(details: ArticleDetailsApi) {
        findViewById<TextView>(R.id.articleTitle).text = details.name

        // The first callback forwards a tapped url together with the article's
        // allLinkedArticleUrls map; the second gets true when loading starts and false when it
        // ends.
        findViewById<ArticleWebView>(R.id.articleWebView).loadArticle(details,
            { url -> clickHandlers.linkClick(url, details.allLinkedArticleUrls) },
            { loading ->
                if (loading) {
                    showLoadingState()
                } else {
                    findViewById<ArticleWebView>(R.id.articleWebView).scrollTo(0, 0)

                    // deviceHasLeftFeedback is nullable: only an explicit false shows and wires
                    // the rating view, while true or null hide it.
                    if (details.deviceHasLeftFeedback == false) {
                        findViewById<LinearLayout>(R.id.articleContainer)
                            .margins(bottom = -74)
                        showErrorState()
                    } else {
                        findViewById<ArticleRatingView>(R.id.ratingView).hide()
                    }

                    // Runs in both branches, so the content appears whether or not rating is
                    // offered.
                    showArticleContent()
                }
            })
    }

    /**
     * The Reload action re-requests the article by its current id; showArticleContent then reveals
     * the web view and removes the spinner next to the error.
     */
    fun showErrorWithReload() {
        val errorView = findViewById<ErrorView>(R.id.articleErrorView)
        errorView
            .setErrorType(ErrorType.ArticleDetailError(
                stringResolver.reloadErrorMessage(),
                ErrorAction {
                    clickHandlers.reloadArticleClick(articleId)
                }
            ))
            .show()

        showArticleContent()
    }

    fun collapseRating() {
        findViewById<ArticleRatingView>(R.id.ratingView)
            .showThanksFeedback()
            .dismissAfterAnimations {
                // Once the thanks animation ends, the container's bottom margin is restored to 0,
                // undoing the negative margin set when the rating view was shown.
                findViewById<LinearLayout>(R.id.articleContainer).margins(bottom = 0)
            }
    }

    private fun showArticleContent() {
        findViewById<ArticleWebView>(R.id.articleWebView).show()
        findViewById<BeaconLoadingView>(R.id.articleLoadingView).hide()
    }

    fun resetRatingView() {
        findViewById<ArticleRatingView>(R.id.ratingView)
            .resetViews()
    }

    private fun showLoadingState() {
        findViewById<ArticleWebView>(R.id.articleWebView).invisible()
        findViewById<ErrorView>(R.id.articleErrorView).hide()
        findViewById<BeaconLoadingView>(R.id.articleLoadingView).show()
    }

    /**
     * The close action performs a click on the close button, so it reaches closeClick(articlePos)
     * by the same path as a direct tap.
     */
    fun showErrorWithClose() {
        findViewById<ErrorView>(R.id.articleErrorView)
            .setErrorType(
                ErrorType.ArticleDetailError(
                    stringResolver.articleErrorMessage(),
                    ErrorAction(
                        stringResolver.closeButtonText(),
                        { findViewById<FloatingActionButton>(R.id.articleClose).performClick() }
                    )
                )
            )
            .show()

        showArticleContent()
    }

    /**
     * Wires the rating view's four buttons to the click handlers, each given the current article
     * id, with docsOnly passed through to configure.
     */
    private fun showErrorState() {
        findViewById<ArticleRatingView>(R.id.ratingView)
            .configure(
                docsOnly,
                ArticleRatingView.RatingViewClicks(
                    { clickHandlers.positiveRatingClick(articleId) },
                    { clickHandlers.negativeRatingClick(articleId) },
                    { clickHandlers.onKeepSearchingClick(articleId) },
                    { clickHandlers.onTalkToUsClick(articleId) }
                )
            )
    }

    companion object
}
