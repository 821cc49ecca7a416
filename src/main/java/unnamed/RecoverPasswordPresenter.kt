/*
 * Drives the password-recovery screen. requestPasswordReset checks the email locally, then calls
 * SendEmailTask and reports progress and outcome to the attached View through events, view states
 * and messages. Every view call uses ?., so callbacks that arrive while no view is attached do
 * nothing.
 */
package unnamed

class RecoverPasswordPresenter(private val recoverPassword: SendEmailTask) :
        BaseMvpPresenter<StartupInput, RecoverPasswordPresenter.View>() {

    interface View : BaseView, Sink<ViewEvent>, LoadingView, MessageSink {
        fun setEmail(email: String)
    }

    fun requestPasswordReset(email: String) {
        when {
            // An invalid address sends ProgressEvent with its default true and returns without
            // calling the task.
            !InputValidator.isValidEmail(email) -> view?.onEvent(ViewEvent.ProgressEvent())
            else -> {
                // Clears any earlier invalid flag before loading starts.
                view?.onEvent(ViewEvent.ProgressEvent(false))
                view?.setViewState(ViewState2.LOADING)

                recoverPassword.send(email,
                        onSuccess = {
                            view?.apply {
                                setEmail(email)
                                setViewState(ViewState2.CONTENT)
                            }
                        },
                        onError = { 
                          when (it) {
                            is BaseError -> {
                              // A BaseError with a null message shows nothing but still moves the
                              // view to ERROR; any other throwable uses showError.
                              val message = it.message
                              if (message != null) {
                                view?.message(message)
                              }
                            }
                            else -> view?.showError()
                          }
                          view?.setViewState(ViewState2.ERROR)
                        })
            }
        }
    }

    sealed class ViewEvent {
        /**
         * With no argument the event means the email is invalid; false clears that.
         */
        class ProgressEvent(val isInvalid: Boolean = true) : ViewEvent()
    }


}
