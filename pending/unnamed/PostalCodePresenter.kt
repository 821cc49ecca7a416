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
        // onFinish sets the state back to CONTENT.
        getView()?.setState(ViewState2.LOADING)
        setPostalCode.execute(
            params = postalCode,
            onSuccess = { (_, city) ->
                preferences.setPostalCode(postalCode)
                preferences.setUserEmail(city)

                getView()?.updateView(
                    postalCode = postalCode,
                    valid = true,
                )

                if (preferences.hasData()) {
                    // With stored data this screen is popped, itself included; otherwise
                    // onboarding follows.
                    getView()?.navigate { popBackStack(inclusive = true) }
                } else {
                    getView()?.navigate { navigateTo(NavigationDestination.ONBOARDING) }
                }
            },
            onError = { error ->
                when (error) {
                    is OfflineException -> getView()?.showOffline()
                    is MessageException -> getView()?.send(ViewEvent.Dismiss)
                    // Navigate with the error message, or show empty when there is none
                    is ValidationException -> {
                        // handledError is also false when no view is attached or navigate yields
                        // null.
                        val handledError = error.message?.let {
                            getView()?.navigate { navigateWithMessage(postalCode, it) }
                        } != null

                        if (handledError.not()) {
                            getView()?.showEmpty()
                        }
                    }
                    is BaseError -> error.message?.let { getView()?.message(it) }
                    // Any other error, just show empty
                    else -> getView()?.showEmpty()
                }

                getView()?.updateView(
                    postalCode = postalCode,
                    valid = false,
                )
            },
            onFinish = {
                getView()?.setState(ViewState2.CONTENT)
            }
        )
    }

    /**
     * Returns null only when the code is invalid and no view is attached.
     */
    fun onPostalCodeEntered(postalCode: String): Unit? {
        // perform check if postal code is valid
        return if (InputValidator.isValidPostalCode(postalCode)) {
            // fetch companies related to the given postal code
            fetchCompanies(postalCode)
        } else {
            // Invalid input never reaches the use case.
            getView()?.send(ViewEvent.Dismiss)
        }
    }

    private fun PostalCodeView.updateView(postalCode: String, valid: Boolean) {
        // The destination is always ONBOARDING, whatever valid is.
        update(ViewUpdate.PostalCode(postalCode, NavigationDestination.ONBOARDING, valid))
    }

}
