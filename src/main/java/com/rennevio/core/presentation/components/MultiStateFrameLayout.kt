package com.rennevio.core.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rennevio.core.R
import unnamed.LoadState
import unnamed.ViewState2.CONTENT
import unnamed.ViewState2.EMPTY
import unnamed.ViewState2.ERROR
import unnamed.ViewState2.LOADING
import unnamed.NoValue
import unnamed.gone
import unnamed.isValidResId
import unnamed.unsetId
import unnamed.visible

/**
 * Frame layout that displays different child views based on the current [LoadState].
 * Supports content, empty, loading, and error states with XML configuration.
 *
 * XML Attributes:
 * - ms_contentView: Resource ID of the content view
 * - ms_emptyView: Resource ID of the empty state view
 * - ms_loadingView: Resource ID of the loading view
 * - ms_errorView: Resource ID of the error view
 * - ms_initialState: Initial load state
 */
class MultiStateFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var contentView: View? = null
    private var emptyView: View? = null
    private var loadingView: View? = null
    private var errorView: View? = null

    /**
     * An unset id means that state has no view, so switching to it hides every registered view.
     */
    private var contentViewId: Int = unsetId(NoValue)
    private var emptyViewId: Int = unsetId(NoValue)
    private var loadingViewId: Int = unsetId(NoValue)
    private var errorViewId: Int = unsetId(NoValue)

    /**
     * Read-only from outside; it changes only through setState and the show methods.
     */
    var currentState: LoadState = LoadState.default
        private set

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.MultiStateFrameLayout).apply {
                contentViewId = getResourceId(
                    R.styleable.MultiStateFrameLayout_ms_contentView,
                    unsetId(NoValue)
                )
                emptyViewId = getResourceId(
                    R.styleable.MultiStateFrameLayout_ms_emptyView,
                    unsetId(NoValue)
                )
                loadingViewId = getResourceId(
                    R.styleable.MultiStateFrameLayout_ms_loadingView,
                    unsetId(NoValue)
                )
                errorViewId = getResourceId(
                    R.styleable.MultiStateFrameLayout_ms_errorView,
                    unsetId(NoValue)
                )
                val initialState = getInt(
                    R.styleable.MultiStateFrameLayout_ms_initialState,
                    LoadState.default.value
                )
                // Only stored here; the child views don't exist yet, so the state is applied in
                // onAttachedToWindow.
                currentState = LoadState.fromValue(initialState)
                recycle()
            }
        }
    }

    /**
     * Looks up the configured child views and applies the current state.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lookup waits until attach because children from XML are added after the constructor
        // runs. An id with no matching descendant leaves the field null.
        if (contentViewId.isValidResId()) contentView = findViewById(contentViewId)
        if (emptyViewId.isValidResId()) emptyView = findViewById(emptyViewId)
        if (loadingViewId.isValidResId()) loadingView = findViewById(loadingViewId)
        if (errorViewId.isValidResId()) errorView = findViewById(errorViewId)
        // Re-applies the state, so setState called before attach takes effect once the views are
        // found.
        setState(currentState)
    }

    /**
     * Changes the current state and updates view visibility.
     * @param state The new load state to display
     */
    fun setState(state: LoadState) {
        // The when is exhaustive over LoadState, so a new state needs its own branch.
        when (state) {
            CONTENT -> showContent()
            EMPTY -> showEmpty()
            LOADING -> showLoading()
            ERROR -> showError()
        }
    }

    /**
     * Shows the content view and hides all other views.
     */
    fun showContent() {
        updateViews(contentView, CONTENT)
    }

    /**
     * Shows the empty view and hides all other views.
     */
    fun showEmpty() {
        updateViews(emptyView, EMPTY)
    }

    /**
     * Shows the loading view and hides all other views.
     */
    fun showLoading() {
        updateViews(loadingView, LOADING)
    }

    /** A tap on the layout (its error view shows after a failed load) calls [onAction]. */
    fun setOnActionClickListener(onAction: () -> Unit) = setOnClickListener { onAction() }

    /**
     * Shows the error view and hides all other views.
     */
    fun showError() {
        updateViews(errorView, ERROR)
    }

    /**
     * The state is recorded even while the views are null. Everything is hidden before one view is
     * shown, so a view shared by two states stays visible. Children that aren't registered are
     * never touched.
     */
    private fun updateViews(visibleView: View?, state: LoadState) {
        currentState = state
        contentView?.gone()
        emptyView?.gone()
        loadingView?.gone()
        errorView?.gone()
        visibleView?.visible()
    }
}
