/*
 * Validates sign-up input, creates the user through UserUpdater and reports each outcome to the
 * attached SignUpView. register checks name, email, phone and terms in that order and stops at the
 * first failure. On success it persists the user, notifies the view and tracks a sign-up event.
 * connectChat is a separate call that does not depend on register.
 */
package unnamed

import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.persist
import com.rennevio.chat.models.Client
import unnamed.SignUpPresenter.SignUpState.EmailInvalid
import unnamed.SignUpPresenter.SignUpState.NameInvalid
import unnamed.SignUpPresenter.SignUpState.PhoneInvalid
import unnamed.SignUpPresenter.SignUpState.TermsNotAccepted

internal class SignUpPresenter(
    private val createUser: UserUpdater,
    private val loginChat: LoginTask,
    private val phonei18n: PhoneI18n,
    private val preferences: AppPreferences
) : BasePresenter<StartupInput, SignUpPresenter.SignUpView>() {

    /**
     * isValidName and isValidEmail resolve on InputValidator through with. For example, a valid
     * name with a bad email sends NameInvalid(false), then EmailInvalid(), and returns before the
     * phone is checked.
     */
    fun register(name: String, email: String, countryPhonei18n: PhoneNumber, terms: Boolean): Unit = with (InputValidator) {
        if (!name.isValidName()) {
            view?.send(NameInvalid())
            return
        }
        view?.send(NameInvalid(false))
        if (!email.isValidEmail()) {
            view?.send(EmailInvalid())
            return
        }
        view?.send(EmailInvalid(false))
        if (!phonei18n.isValid(countryPhonei18n)) {
            view?.send(PhoneInvalid())
            return
        }
        view?.send(PhoneInvalid(false))
        if (!terms) {
            view?.send(TermsNotAccepted)
            return
        }
        view?.setLoadState(LoadState.LOADING)
        // Errors map to a view action by type. An ApiException with a null message shows nothing,
        // but the load state still becomes ERROR.
        createUser.update(
                name,
                phonei18n.format(countryPhonei18n),
                email,
                true,
                onSuccess = {
                    it.persist(preferences)
                    preferences.magicCartExplanationShown = true
                    view?.run {
                        onUserCreated(it)
                        // publishState reads token and userName from preferences, so it runs after
                        // persist.
                        publishState(this)
                    }
                },
                onError =  {
                    when (it) {
                        is NoConnectionException -> view?.showNoConnection()
                        is ApiException -> it.message?.let { m ->
                            view?.message(m)
                        }
                        else -> view?.showError()
                    }
                    view?.setLoadState(LoadState.ERROR)
                }
        )
    }

    fun connectChat(client: Client) {
        // Chat login is requested only when push is enabled, with ChatInitLogger passed as the
        // no-argument callback.
        preferences.isPushEnabled.ifTrue {
            loginChat.requestLogin(client, ChatInitLogger)
        }
    }

    private fun publishState(view: SignUpView) {
        view.trackEvent(AnalyticsEvent.SignedUpEvent(preferences.token, preferences.userName))
    }

    internal sealed class SignUpState {
        /**
         * state defaults to true, meaning invalid; register sends false to clear the error once
         * the field passes.
         */
        class EmailInvalid(val state: Boolean = true): SignUpState()
        class PhoneInvalid(val state: Boolean = true): SignUpState()
        class NameInvalid(val state: Boolean = true): SignUpState()
        object TermsNotAccepted: SignUpState()
    }

    internal interface SignUpView : BaseView,
            ContentView<SignUpState>,
            LoadingView,
            MessageView,
            ErrorBaseView {

        fun onUserCreated(user: User)
    }
}
