package unnamed

import com.syvolix.client.domain.model.persist

/**
 * Sets the password of the account a link's hash names (POST v7/user/password); the user the server
 * answers with is stored as the signed-in user and the screen closes.
 */
class NewPasswordViewModel(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread,
    private val preferences: AppPreferences
) : BaseMvpPresenter<ContentHash, NewPasswordViewModel.View>() {

    interface View : BaseView, Sink<ValidationResult>, LoadingView, Finishable, MessageSink

    sealed class ValidationResult {
        class NewPasswordError(val state: Boolean = true) : ValidationResult()
        class RepeatPasswordError(val state: Boolean = true) : ValidationResult()
    }

    /** Checks run in order and stop at the first failure; a passed check clears its error. */
    fun submitNewPassword(password: String, repeatPassword: String) {
        if (!InputValidator.isValidPassword(password, true)) {
            view?.send(ValidationResult.NewPasswordError())
            return
        } else view?.send(ValidationResult.NewPasswordError(false))

        if (password != repeatPassword) {
            view?.send(ValidationResult.RepeatPasswordError())
            return
        } else view?.send(ValidationResult.RepeatPasswordError(false))

        view?.showState(ViewState2.LOADING)
        val hash = model.hash
        executor.execute(object : Task {
            override fun run() {
                try {
                    val user = repository.verifyAccount(password, hash)
                    uiThread.post {
                        user.persist(preferences)
                        view?.finish()
                    }
                } catch (e: ApiException) {
                    uiThread.post {
                        e.message?.let { view?.message(it) }
                        view?.showState(ViewState2.ERROR)
                    }
                }
            }
        })
    }
}
