/*
 * Presenter for the login screen. login checks the email and then the password, sends each check's
 * state to the view, and only then calls LoginTask2. On success it persists the user and sends the
 * view either to onLoginSuccess or to a SuccessState, depending on the user's gdpr flag. Errors
 * are mapped to no-network, API-message or generic error views. initChat starts the chat login
 * separately and only when push is enabled.
 */
package unnamed

import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.persist
import com.rennevio.chat.models.Client

class LoginViewModel(
    private val login: LoginTask2,
    private val loginChat: LoginTask,
    private val preferences: AppPreferences
) : BasePresenter<StartupInput, LoginViewModel.LoginView>() {

    fun login(email: String, password: String) {
        // The email is checked first. An invalid email sends EmailState(true) and stops, so no
        // password state is sent. A true state means the field is invalid.
        if (!InputValidator.isValidEmail(email)) {
            view?.send(LoginState.EmailState())
            return
        }

        view?.send(LoginState.EmailState(false))

        // Only an empty password is rejected; a password of spaces passes.
        if (password.isEmpty()) {
            view?.send(LoginState.PasswordState())
            return
        }

        view?.send(LoginState.PasswordState(false))

        view?.setLoadState(LoadState.LOADING)
        // On success, the user is persisted and the explanation flag is set before the view is
        // told. The analytics event is tracked in both gdpr branches.
        login.login(
            email = email,
            password = password,
            onSuccess = { user ->
                user.persist(preferences)
                preferences.magicCartExplanationShown = true
                if (user.gdpr)
                    view?.onLoginSuccess(user)
                else
                    view?.send(LoginState.SuccessState(user))
                view?.setDefaultState()
            },
            onError = { error ->
                when (error) {
                    is NoNetworkException -> view?.showNoNetwork()
                    is ApiException -> error.message?.let {
                        // An ApiException with no message shows nothing, but the load state is
                        // still set to ERROR.
                        view?.message(it)
                    }
                    else -> view?.showErrorView()
                }
                view?.setLoadState(LoadState.ERROR)
            }
        )
    }

    fun initChat(client: Client) {
        runIf(preferences.isPushEnabled) {
            loginChat.requestLogin(client, {
                DevLog.debug("Chat initialized")
            })
        }
    }

    interface LoginView : BaseView, ContentView<LoginState>, LoadingView, ErrorBaseView, MessageView {
        fun onLoginSuccess(user: User)
    }

    /**
     * Only records the LoginEvent analytics event.
     */
    private fun LoginView.setDefaultState() {
        trackEvent(AnalyticsEvent.LoginEvent)
    }

    /**
     * EmailState and PasswordState default to true (invalid). login sends false once a field
     * passes its check.
     */
    sealed class LoginState {
        class SuccessState(val user: User) : LoginState()
        class EmailState(val state: Boolean = true) : LoginState()
        class PasswordState(val state: Boolean = true) : LoginState()
    }
}
