/*
 * Validates a password-change form field by field and sends each outcome to the view. Only when
 * all three checks pass does it show loading and run the change task, which either finishes the
 * screen or reports the failure.
 */
package unnamed

class ChangePasswordViewModel(private val changePassword: ChangePasswordTask) :
        BaseMvpPresenter<EmptyState2, ChangePasswordViewModel.View>() {

    interface View : BaseView, Sink<ValidationResult>, LoadingView, Finishable,
            MessageSink

    sealed class ValidationResult() {
        class OldPasswordError(val state: Boolean = true) : ValidationResult()
        class NewPasswordError(val state: Boolean = true) : ValidationResult()
        class RepeatPasswordError(val state: Boolean = true) : ValidationResult()
    }

    /**
     * Checks stop at the first failure. Each check that passes sends its result with state false,
     * so the view can clear an earlier error.
     */
    fun submit(oldPassword: String, newPassword: String, repeatPassword: String) {
        if (oldPassword.isEmpty()) {
            view?.send(ValidationResult.OldPasswordError())
            return
        } else view?.send(ValidationResult.OldPasswordError(false))

        if (!InputValidator.isValidPassword(newPassword, true)) {
            view?.send(ValidationResult.NewPasswordError())
            return
        } else view?.send(ValidationResult.NewPasswordError(false))

        if (newPassword != repeatPassword) {
            view?.send(ValidationResult.RepeatPasswordError())
            return
        } else view?.send(ValidationResult.RepeatPasswordError(false))

        view?.showState(ViewState2.LOADING)

        // The task takes the new password first. A BaseError with a message is shown as text, and
        // any other failure as a generic error, before the error state is shown.
        changePassword.execute(newPassword, oldPassword, { view?.finish() }, {
            if (it is BaseError) {
                it.message?.let { view?.message(it) }
            } else {
                view?.showError()
            }
            view?.showState(ViewState2.ERROR)
        })
    }

}
