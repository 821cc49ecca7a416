/*
 * Drives a contact-details screen: it fills the form from stored preferences, validates and
 * submits edits, and reports checkout analytics for the CONTACT step. saveUser checks name, email
 * and phone in that order and stops at the first failure. It then sends the number in E.164 form
 * through editUser and, on success, persists the returned value into preferences before finishing
 * the view. loadUser forces a fresh fetch to show invoice information, and the view state moves
 * from LOADING to CONTENT, or to ERROR when a save fails.
 */
package unnamed

import com.syvolix.client.domain.model.InvoiceInformation
import com.syvolix.client.domain.model.persist
import unnamed.AnalyticsEvent.CheckoutStepCompletedEvent
import unnamed.AnalyticsEvent.CheckoutStepViewedEvent

class EditUserPresenter(private val getUser: UserFetchTask,
                        private val editUser: ProfileUpdateTask,
                        private val phonei18n: PhoneI18n,
                        private val preferences: AppSettings2) : BaseMvpPresenter<CheckoutEvent, EditUserView>() {

  /**
   * Each passing check sends its event with invalid set to false, which clears an earlier error
   * before the next field is tested; a good name with a bad email yields NameValidity(false), then
   * EmailValidity(true).
   */
  fun saveUser(name: String, email: String, countryPhonei18n: PhoneNumber) {
    InputValidator.let {
      if (!it.isValidName(name)) {
        view?.send(EditUserEvent.NameValidity())
        return
      }

      view?.send(EditUserEvent.NameValidity(false))
      if (!it.isValidEmail(email)) {
        view?.send(EditUserEvent.EmailValidity())
        return
      }

      view?.send(EditUserEvent.EmailValidity(false))
      if (!phonei18n.isValidNumber2(countryPhonei18n)) {
        view?.send(EditUserEvent.PhoneValidity())
        return
      }

      view?.send(EditUserEvent.PhoneValidity(false))
      view?.setState(ViewState2.LOADING)
      // Conversion runs only after isValidNumber2 has accepted the number.
      val phone = phonei18n.toE164(countryPhonei18n)
      editUser.submit(
          name, phone, email,
          onSuccess = {
            it.persist(preferences)
            view?.let { view ->
              view.trackUserUpdated()
              view.finish()
            }
          },
          onError = {
            when (it) {
              is BaseError -> it.message?.let { message -> view?.message(message) }
              else -> view?.showError()
            }

            view?.setState(ViewState2.ERROR)
          })
    }
  }

  fun loadUser() {
    view?.setState(ViewState2.LOADING)

    // No onError is passed, so a failed fetch shows no message from this presenter.
    getUser.start(
        forceRefresh = true,
        onSuccess = {
          view?.send(EditUserEvent.InvoiceInformationShown(it.invoiceInformation))
        },
        onFinish = { view?.setState(ViewState2.CONTENT) })
  }

  /**
   * The viewed event is tracked only on the first attach, but the form is refilled from
   * preferences on every attach.
   */
  override fun onViewAttached(first: Boolean) {
    runIf(first) {
      view?.trackUserCreated()
    }

    showUserDetails()
  }

  fun showUserDetails() =
    view?.send(EditUserEvent.UserDetails(preferences.name, preferences.email, preferences.userPhone))

  /**
   * Both tracking helpers tag the CONTACT step with the environment flag and the view model's
   * checkout params; completed follows a successful save, viewed follows the first attach.
   */
  private fun EditUserView.trackUserUpdated() {
    trackEvent(CheckoutStepCompletedEvent(preferences.devEnvironment, CheckoutStep.CONTACT, model.checkoutEventParams))
  }

  private fun EditUserView.trackUserCreated() {
    trackEvent(CheckoutStepViewedEvent(preferences.devEnvironment, CheckoutStep.CONTACT, model.checkoutEventParams))
  }

  fun reload() {
    loadUser()
  }

  interface View : BaseView, LoadingView, Finishable, Sink<EditUserEvent>, MessageSink, ErrorBaseView

  /**
   * The validity events default invalid to true, so the no-argument form marks a field wrong and
   * false clears it.
   */
  sealed class EditUserEvent {
    class UserDetails(val name: String, val email: String, val phone: String) : EditUserEvent()
    class InvoiceInformationShown(val invoiceInformation: InvoiceInformation) : EditUserEvent()
    class NameValidity(val invalid: Boolean = true) : EditUserEvent()
    class EmailValidity(val invalid: Boolean = true) : EditUserEvent()
    class PhoneValidity(val invalid: Boolean = true) : EditUserEvent()
  }
}

/** The contact info screen's view under the name the presenter gives it. */
typealias EditUserView = EditUserPresenter.View
