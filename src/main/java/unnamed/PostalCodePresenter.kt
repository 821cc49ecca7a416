/*
 * Checks a postal code, submits it through the use case and routes the view by the result. Invalid
 * input only sends Dismiss. Valid input shows loading and then runs the use case. On success the
 * code and city are saved, and the view goes back or to onboarding depending on the session. On
 * error the view shows a message or an empty state, and onFinish always restores the content
 * state.
 */
package unnamed

class PostalCodePresenter(
    private val setPostalCode: SetPostalCodeUseCase,
    private val preferences: AppSettings2,
) : BaseMvpPresenter<EmptyState2, PostalCodePresenter.PostalCodeView>() {

    interface PostalCodeView : BaseView, MessageView, LoadingView, ContentView<ViewEvent>, ErrorBaseView, NavigationView

    sealed class ViewEvent {
        object Dismiss : ViewEvent()
    }

    fun fetchCompanies(postalCode: String) {
        view?.setState(ViewState2.LOADING)
        setPostalCode.execute(
            postalCode = postalCode,
            onSuccess = { (_, city) ->
                preferences.postalCode = postalCode
                preferences.city = city

                view?.updateView(
                    postalCode = postalCode,
                    valid = true,
                )

                if (preferences.hasValidSession()) {
                    view?.navigate { goBack() }
                } else {
                    view?.navigate { openCompany(NavigationDestination.ONBOARDING) }
                }
            },
            onError = { error ->
                when (error) {
                    is OfflineException -> view?.showNoConnection()
                    is MessageException -> view?.send(ViewEvent.Dismiss)
                    // Navigate with the error message, or show empty when there is none
                    is ValidationException -> {
                        // The result is true only when the error has a message and a view is
                        // attached, because view?.navigate yields null when the view is gone.
                        val handledError = error.message?.let {
                            view?.navigate { showPostalCodeMessage(postalCode, it) }
                        } != null

                        if (handledError.not()) {
                            view?.showEmpty()
                        }
                    }
                    is BaseError -> error.message?.let { view?.message(it) }
                    // Any other error, just show empty
                    else -> view?.showEmpty()
                }

                view?.updateView(
                    postalCode = postalCode,
                    valid = false,
                )
            },
            onFinish = {
                view?.setState(ViewState2.CONTENT)
            }
        )
    }

    /**
     * Returns Unit on either path, or null when an invalid code arrives with no view attached.
     */
    fun onPostalCodeEntered(postalCode: String): Unit? {
        // perform check if postal code is valid
        return if (InputValidator.isValidPostalCode(postalCode)) {
            // fetch companies related to the given postal code
            fetchCompanies(postalCode)
        } else {
            view?.send(ViewEvent.Dismiss)
        }
    }

    /**
     * Only records an analytics event for onboarding, and leaves the view's display unchanged.
     */
    private fun PostalCodeView.updateView(postalCode: String, valid: Boolean) {
        trackEvent(AnalyticsEvent.SetPostalCodeEvent(postalCode, NavigationDestination.ONBOARDING, valid))
    }

}
