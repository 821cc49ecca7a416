/*
 * Acts as the sign-up presenter's view inside the login-or-register fragment. renderState maps the
 * load state onto the submit button, and handleEvent shows or clears each field's error.
 * onUserCreated connects chat, stores the user and posts a logged-in event.
 */
package unnamed

import com.syvolix.client.R
import com.syvolix.client.domain.model.User

/**
 * The register section of the login screen as the sign-up presenter's view: field errors, the
 * submit button's progress, and the created user signed in to chat and announced.
 */
internal class SignUpView(fragment: LoginOrRegisterFragment?) :
    FragmentDelegate(fragment), SignUpPresenter.SignUpView {

    /**
     * This is read again on every access, so it is null whenever the fragment's view or binding is
     * gone, and each use below then does nothing.
     */
    private val register get() = view?.binding?.registerBinding

    override fun renderState(state: LoadState) {
        if (state == LoadState.LOADING) register?.submitButton?.showProgressState() else register?.submitButton?.showIdleState()
    }

    override fun handleEvent(o: Any) {
        when (o) {
            is SignUpPresenter.SignUpState.NameInvalid ->
                register?.inputRegisterName?.error = if (o.state) getStringOrNull(R.string.register_name_error) else null
            is SignUpPresenter.SignUpState.EmailInvalid ->
                register?.inputRegisterEmail?.error = if (o.state) getStringOrNull(R.string.error_email) else null
            is SignUpPresenter.SignUpState.PhoneInvalid ->
                register?.phoneInput?.setError(if (o.state) getStringOrNull(R.string.register_phone_error) else null)
            // The terms case has no field to mark, so it shows a message instead, and only when
            // the string resolves.
            SignUpPresenter.SignUpState.TermsNotAccepted -> getStringOrNull(R.string.register_terms_error)?.let(::message)
        }
    }

    override fun onUserCreated(user: User) {
        // Chat is connected only while a view exists, but the user update and the event post still
        // run without one.
        view?.let { it.sessionViewModel.connectChat(ChatClientFactory.createClientForUser(user, it.settings)) }
        CurrentUserHolder.update(user)
        EventDispatcher.getDefault().post(UserLoggedInEvent(user))
    }
}
