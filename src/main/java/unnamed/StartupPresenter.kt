/*
 * Picks the startup route. If onboarding is marked explained, it goes straight to onSessionReady.
 * Otherwise it fetches a session for the device id, stores the result as preferences.token, and
 * only then continues to onSessionReady. onSessionReady starts push-token registration and
 * experiment loading, then tells the view to navigate home.
 */
package unnamed

import com.syvolix.client.domain.model.Experiments
import com.syvolix.client.domain.model.persist

class StartupPresenter(
    private val getSession: GetSessionUseCase,
    private val getExperiments: FetchExperiments,
    private val setPushToken: SetPushTokenUseCase,
    private val pushMessagingProvider: PushMessagingProvider,
    private val idProvider: IdProvider,
    private val preferences: AppPreferences
) : BaseMvpPresenter<StartupInput, StartupPresenter.StartupView>() {

    override fun onStart(first: Boolean) {
        if (preferences.isOnboardingExplained) {
            onSessionReady()
        } else {
            requestPushToken()
        }
    }

    private fun onSessionReady() {
        fetchPushToken()
        loadExperiments()
        view?.onNavigateHome()
    }

    private fun requestPushToken() {
        getSession.execute(idProvider.getId(),
            onSuccess = {
                preferences.token = it
                onSessionReady()
            },
            onError = {
                (it as? BaseError)?.message?.let { message ->
                    view?.message(message)
                }
            })
    }

    private fun loadExperiments() {
        // No error handler is passed, so persist runs only on success, and a failure produces no
        // view message.
        getExperiments.execute(onSuccess = {
            it.persist(preferences)
            view?.onExperimentsLoaded(it)
        })
    }

    private fun fetchPushToken() {
        pushMessagingProvider.fetchToken { pushToken ->
            runIf(pushToken.isNotEmpty()) {
                // The token is saved to preferences only once setPushToken's callback runs.
                setPushToken.execute(pushToken) {
                    preferences.pushToken = pushToken
                }
            }
        }
    }

    interface StartupView: BaseView, MessageSink {
        fun onNavigateHome()
        fun onExperimentsLoaded(experiments: Experiments)
    }
}
