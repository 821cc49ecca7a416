/*
 * Links login view-model output to the login form. State changes switch the submit button between
 * progress and idle, and events set or clear field errors or start the post-login flow. Form views
 * are read lazily from the fragment's nested binding. On success a prompt is shown on the UI
 * thread, and its callback starts chat, stores the user and posts a login event.
 */
package unnamed

import com.syvolix.client.domain.model.User
import com.syvolix.client.presentation.components.AestheticsTextInputLayout
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton

class LoginPresenter(
    fragment: LoginOrRegisterFragment?,
) : FragmentDelegate(fragment), LoginViewModel.LoginView {

    /**
     * Resolved on first access and then cached, including a null result if the binding was not yet
     * there.
     */
    private val emailLayout: AestheticsTextInputLayout? by lazy {
        fragment?.binding?.binding?.emailLayout
    }
    private val passwordLayout: AestheticsTextInputLayout? by lazy {
        fragment?.binding?.binding?.passwordLayout
    }
    private val submitButton: ActionPrimaryProgressButton? by lazy {
        fragment?.binding?.binding?.submitButton
    }

    override fun renderState(state: ViewState2) {
        when (state) {
            // Every other state, errors included, puts the button back to idle.
            ViewState2.LOADING -> submitButton?.showProgressState()
            else -> submitButton?.showIdleState()
        }
    }

    override fun handleEvent(type: Any) {
        when (type) {
            is LoginViewModel.LoginState.EmailState -> emailLayout?.error =
                if (type.state) getStringOrNull(R.string.error_invalid_email) else null
            is LoginViewModel.LoginState.PasswordState ->
                passwordLayout?.error =
                    if (type.state) getStringOrNull(R.string.error_invalid_password) else null
            is LoginViewModel.LoginState.SuccessState -> view?.activity?.run {
                // onLoginSuccess is handed to the prompt as its callback instead of being called
                // here.
                showOnUiThread(PostLoginPrompt.create(this, view?.router) {
                    onLoginSuccess(type.user)
                }, this)
            }
        }
    }

    override fun onLoginSuccess(user: User) {
        view?.let { it.presenter.initChat(ChatClientFactory.createClientForUser(user, it.settings)) }
        CurrentUserHolder.update(user)
        EventDispatcher.getDefault().post(UserLoggedInEvent(user))
    }
}
