/*
 * Drives an email sign-up screen: the input is validated, then the email and marketing choice are
 * sent through a use case. The view is switched to LOADING before each call and back to CONTENT by
 * the call's last callback. Results reach the view as one-off SignUpEffect events, messages or
 * navigation. The view is nullable, so every view update is skipped when none is attached, while
 * the AppSettings writes still happen.
 */
package unnamed

import unnamed.ViewState2 as ViewState

class EmailSignUpPresenter(
    private val setEmail: SetEmailUseCase,
    private val setPostalCode: SetPostalCodeUseCase,
    private val preferences: AppSettings
) : BaseMvpPresenter<EmptyState2, EmailSignUpPresenter.SignUpView>() {

    fun validateAndSubmit(email: String, terms: Boolean, marketing: Boolean) {
        when {
            // Email is checked first, so an invalid email with unaccepted terms reports only
            // InvalidEmail.
            !InputValidator.isValidEmail(email) ->
                view?.send(SignUpEffect.InvalidEmail)
            !terms ->
                view?.send(SignUpEffect.TermsNotAccepted)
            else ->
                submitEmail(email, marketing)
        }
    }

    fun submitEmail(email: String, marketing: Boolean) {
        view?.setState(ViewState.LOADING)
        setEmail.execute(
            email,
            marketing,
            {
                // Saved before touching the view, so the email persists even if no view is
                // attached.
                preferences.email = email
                view?.apply {
                    showEmail(email)
                    send(SignUpEffect.CodeSent)
                }
            },
            { cause ->
                when (cause) {
                    is BaseError -> cause.message?.let { view?.message(it) }
                    else -> (view as? EmptyView)?.showEmpty()
                }
            },
            { view?.setState(ViewState.CONTENT) }
        )
    }

    fun lookUpCity() {
        preferences.postalCode = "*****"
        view?.setState(ViewState.LOADING)
        setPostalCode.execute(
            "*****",
            { (_, city) ->
                preferences.city = city
                view?.navigate { openCompany(NavigationDestination.HOME) }
            },
            { (view as? EmptyView)?.showEmpty() },
            { view?.setState(ViewState.CONTENT) }
        )
    }

    sealed class SignUpEffect {
        object CodeSent : SignUpEffect()
        object InvalidEmail : SignUpEffect()
        object TermsNotAccepted : SignUpEffect()
    }

    interface SignUpView : BaseView, LoadingView, Sink<SignUpEffect>, MessageSink, NavigationView {
        fun showEmail(email: String)
    }
}
