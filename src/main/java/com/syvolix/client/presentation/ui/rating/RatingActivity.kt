/*
 * Runs the screen for rating a cart's worker: a RatePresenter is bound in onCreate, then drives
 * the screen through send (events) and renderState (loading). A user change on the worker star bar
 * is copied to the detail bar, which switches to the detail layout and binds the RatingOption for
 * that star count: title, mood icon, question, note hint and badges. Badge taps, note edits and
 * option binds all end in updateSubmitEnabled. Both the submit button and toolbar navigation pass
 * the detail rating, badges and note to submitRating; only the final flag differs.
 */
package com.syvolix.client.presentation.ui.rating

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import com.syvolix.client.R
import com.syvolix.client.domain.model.RatingBadge
import com.syvolix.client.domain.model.RatingOption
import com.syvolix.client.domain.model.Worker
import com.syvolix.client.domain.model.hasDriver
import com.syvolix.client.domain.model.hasIncidents
import com.syvolix.client.domain.model.hasShopper
import com.syvolix.client.presentation.base.BaseActivity
import org.koin.android.ext.android.inject
import unnamed.CartWorkerState
import unnamed.LayoutState
import unnamed.PromptDialogFactory
import unnamed.RatePresenter
import unnamed.RatingArgs
import unnamed.RatingBadgeAdapter
import unnamed.RatingBinding
import unnamed.ScreenRoute
import unnamed.TextChangeListener
import unnamed.ViewState2
import unnamed.ViewUtils
import unnamed.clearText
import unnamed.compareWith
import unnamed.getLayoutIds
import unnamed.getStringResource
import unnamed.hasOneSelected
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.loadImage
import unnamed.onlyFourthSelected
import unnamed.replaceAllItems
import unnamed.show
import unnamed.showContentState
import unnamed.showDetailState
import unnamed.showErrorState
import unnamed.showOnUiThread
import unnamed.textOrEmpty
import unnamed.toSpanned
import unnamed.workerPictureUrl

class RatingActivity : BaseActivity(), RatePresenter.RateView {
    val presenter by inject<RatePresenter>()
    
    /**
     * The first access inflates the layout and sets it as the content view. NONE means the lazy
     * takes no lock, so it is only read from the main thread here.
     */
    val binding: RatingBinding by lazy(LazyThreadSafetyMode.NONE) {
        RatingBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    val config: RatingArgs by lazy {
        RatingArgs.fromIntent(intent)
    }

    val progress: ProgressBar by lazy { ViewUtils.createProgressBar(this) }

    /**
     * Empty until a WorkerRated event fills it. Lookups made before then fall back to a blank
     * RatingOption through findRatingOption.
     */
    val ratingOptions = mutableListOf<RatingOption>()

    /**
     * Kept so the focus listener can restore the option's hint after the tag text has replaced it.
     */
    private var boundCommentHint: CharSequence? = null

    val adapter: RatingBadgeAdapter by lazy {
        RatingBadgeAdapter { rating ->
            updateSubmitEnabled(adapter.list)
            // Every badge toggle recomputes the submit state first. When the cart has incidents,
            // the badge with id 10 also routes to the incidents screen for that cart.
            if (config.cart.hasIncidents() && rating.id == 10) {
                router.openIncidents(config.cart)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding happens before any listener is set up or load is called, so every later
        // presenter call reaches a bound presenter.
        this.presenter.bind(CartWorkerState(config.rating, config.cart), this)

        setupToolbar()
        setupClickListeners()

        // The three-state layout stays hidden until send shows it on the first presenter event.
        showLoadingState()
        setupRatingBars()
        setupNoteWatcher()

        presenter.load()
    }

    override fun onStart() {
        super.onStart()
        openScreen(ScreenRoute.RateOrder(config.cart.company))
    }

    override fun renderState(state: ViewState2) {
        when (state) {
            // The submit button shows the spinner in the SECOND layout. Any other layout uses the
            // toolbar progress bar instead. Any non-loading state clears both.
            ViewState2.LOADING -> when (binding.threeState.currentState) {
                LayoutState.SECOND -> binding.submitButton.showProgressState()
                else -> progress.show()
            }
            else -> {
                progress.hide()
                binding.submitButton.showIdleState()
            }
        }
    }

    fun loadWorkerAvatar(worker: Worker, imageView: ImageView) {
        imageView.run {
            loadImage(worker.workerPictureUrl(context), placeholderResId = R.drawable.ic_default_person_avatar)
            show()
        }
    }

    fun bindRatingOption(ratingOption: RatingOption) {
        binding.ratingTitle.run {
            text = ratingOption.title
            // The mood indexes the list from getLayoutIds. A mood outside that list falls back to
            // ic_smiley_3.
            setCompoundDrawablesWithIntrinsicBounds(
                getLayoutIds().getOrNull(ratingOption.mood) ?: R.drawable.ic_smiley_3,
                0,
                0,
                0
            )
        }
        binding.ratingQuestion.text = ratingOption.question
        boundCommentHint = ratingOption.commentHint
        binding.inputNote.hint = boundCommentHint
        adapter.submitList(ratingOption.badges, true)
        // The badge set has just been replaced, so the submit state must be recomputed for it.
        updateSubmitEnabled(adapter.list)
    }

    fun bindWorkerTitle(worker: Worker, @StringRes titleResId: Int) {
        binding.run {
            // Dims the avatar of the worker who is not being rated (alpha 100 of 255).
            workerShopperAvatar.imageAlpha      = if (worker.isDriver) 100 else 255
            workerDriverAvatar.imageAlpha = if (worker.isDriver) 255 else 100
            toolbar.title =  getStringResource(titleResId)
        }
    }

    /**
     * An empty badge list always disables submit. Otherwise && binds tighter than ||, giving three
     * alternatives: compareWith(2) on the count; hasOneSelected with the last badge selected and a
     * non-empty note; hasOneSelected with the last badge unselected. For example, if the last
     * badge is selected and the note is empty, only compareWith(2) can enable the button.
     */
    fun updateSubmitEnabled(ratingBadges: List<RatingBadge>) {
        if (ratingBadges.isEmpty()) {
            return binding.submitButton.setEnabled(false)
        }

        val selectedRatingsCount = ratingBadges.count { it.selected }
        // The last badge is the one tied to the note, both here and in the note watcher.
        val otherOptionSelected = ratingBadges.last().selected

        binding.submitButton.isEnabled = selectedRatingsCount.compareWith(2)
                || selectedRatingsCount.hasOneSelected()
                && otherOptionSelected
                && binding.inputNote.textOrEmpty.isNotEmpty()
                || selectedRatingsCount.hasOneSelected()
                && !otherOptionSelected
    }

    fun setupClickListeners() {
        with(binding) {
            submitButton.setOnClickListener {
                inputNote.hideKeyboard()
                // The false flag marks an explicit submit. Toolbar navigation passes true.
                presenter.submitRating(detailRating.rating.toInt(), adapter.list, inputNote.textOrEmpty, false)
            }
            closeButton.setOnClickListener {
                router.goBack()
                finish()
            }
        }
    }

    fun setupRatingBars() {
        binding.workerRating.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                binding.detailRating.rating = rating
                with(ratingOptions.findRatingOption(rating.toInt())) {
                    bindRatingOption(this)
                }
                binding.threeState.showDetailState()
            }
        }
        
        // There is no fromUser check, so this rebinds the option on any change to the detail bar,
        // including the copy made above.
        binding.detailRating.setOnRatingBarChangeListener { _, rating, _ ->
            with(ratingOptions.findRatingOption(rating.toInt())) {
                bindRatingOption(this)
            }
        }

        binding.badgesList.run {
            // Two badge columns.
            layoutManager = GridLayoutManager(context, 2)
            setHasFixedSize(true)
            adapter = this@RatingActivity.adapter
        }
    }

    fun setupToolbar() {
        binding.toolbar.run {
            setNavigationOnClickListener {
                binding.inputNote.hideKeyboard()
                when (binding.threeState.currentState) {
                    // In the first layout, back just closes the screen. In any other layout it
                    // submits the current state with the true flag.
                    LayoutState.FIRST -> finish()
                    else -> this@RatingActivity.presenter.submitRating(
                        binding.detailRating.rating.toInt(),
                        adapter.list,
                        binding.inputNote.textOrEmpty,
                        true
                    )
                }
            }
            // The toolbar hosts the progress bar that renderState shows and hides.
            addView(progress)
        }
    }

    fun setupNoteWatcher() {
        with(binding.inputNote) {

            // The tag text is the hint only while focused; a null tag gives an empty hint. On
            // losing focus the bound option's comment hint comes back.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                hint = if (hasFocus) tag?.toString() ?: "" else boundCommentHint
            }

            addTextChangedListener(TextChangeListener().apply {
                onTextChanged { _, _, _, _ ->
                    if (adapter.list.isNotEmpty()) {
                        val hasNote = textOrEmpty.isNotEmpty()

                        if (hasNote) {
                            // Typing a note selects the last badge, clearing it deselects it
                            val selectedRatingsCount = adapter.list.count { it.selected }
                            if (selectedRatingsCount.onlyFourthSelected()) {
                                adapter.list.last().selected = true
                            }
                        } else {
                            adapter.list.last().selected = false
                        }

                        // Selection is changed in place on the list items, so the rows have to be
                        // rebound to show it.
                        adapter.notifyDataSetChanged()
                    }
                    updateSubmitEnabled(adapter.list)
                }
            })
        }
    }

    override fun send(type: RatePresenter.RateEvent): Unit? {
        // Every event shows the layout, undoing the hide from showLoadingState.
        binding.threeState.show()
        return when (type) {
            is RatePresenter.RateEvent.RateStateChanged -> applyRatingState(type.rateState)
            // Most branches return the Unit? of the call they make. CartLoaded returns null
            // explicitly.
            RatePresenter.RateEvent.ShowNoShopper -> showMessageRes(R.string.client_not_found)
            RatePresenter.RateEvent.ShowFiveStarPrompt -> PromptDialogFactory.createDialog(this, settings, router).showOnUiThread(this)
            is RatePresenter.RateEvent.CartLoaded -> {
                type.cart.run {
                    // Avatars load only for the roles present on the cart. The other ImageView is
                    // left unchanged.
                    if (hasShopper()) loadWorkerAvatar(shopper, binding.workerShopperAvatar)
                    if (hasDriver()) loadWorkerAvatar(driver, binding.workerDriverAvatar)
                }
                null
            }
            is RatePresenter.RateEvent.WorkerRated -> type.worker.run {
                // The worker name fills the question template, and the result is converted to
                // styled text.
                binding.workerQuestion.text = toSpanned(getString(R.string.cart_rating_rate_question).format(name))
                binding.workerRating.rating = rating.toFloat()
                when (this.type) {
                    Worker.WorkerType.DRIVER -> bindWorkerTitle(this, R.string.rate_your_driver)
                    else -> bindWorkerTitle(this, R.string.rate_your_shopper)
                }

                // The options are replaced first, so the lookup below sees the new list. A stored
                // rating of 0 maps to index -1, which yields a blank option.
                ratingOptions.replaceAllItems(type.ratingOptions)
                with(ratingOptions.findRatingOption(rating)) {
                    bindRatingOption(this)
                }
            }
        }
    }

    fun applyRatingState(rateState: RatePresenter.RateState) = when (rateState) {
        RatePresenter.RateState.UNRATED -> {
            // UNRATED resets the screen to a blank option with an empty note. RATED shows the
            // error layout instead.
            bindRatingOption(RatingOption())
            binding.inputNote.clearText()
            binding.threeState.showContentState()
        }
        RatePresenter.RateState.RATED -> binding.threeState.showErrorState()
    }

    fun showLoadingState() {
        binding.threeState.hide()
    }

    /**
     * Star counts are 1-based. For example, position 3 reads index 2, while 0 or any position past
     * the end gives a new blank RatingOption.
     */
    fun List<RatingOption>.findRatingOption(position: Int) = getOrNull(position - 1) ?: RatingOption()
}
