/*
 * Sends the contact form as a new conversation and maps the outcome to a form state. The stored
 * name, empty custom fields dropped, timeline events and stored attributes go with the request;
 * after an id returns, local pending data is cleared and an identified customer is subscribed to
 * that conversation's pushes.
 */
package unnamed

import com.melvinia.beacon.internal.domain.model.emptyCustomFieldValue

internal class CreateConversationUseCase(
    private val apiClient: BeaconApiClient,
    private val pushSubscriptionDelegate: PushSubscriptionDelegate,
    private val datastore: BeaconDatastore,
    private val tracker: TimelineTracker,
    private val identifyCustomerUseCase: IdentifyCustomerUseCase
) {

    suspend operator fun invoke(action: ContactFormAction.SendMessage): ReducerState {
        return try {
            // Example: a stored name "Ann" replaces the form's first name, while a null or empty
            // stored name keeps the form's value.
            val nameFromFormOrStorage = action.formFieldValues.copy(
                firstName = datastore.name.orEmpty()
                    .let {
                        when (it.isEmpty()) {
                            true -> action.formFieldValues.firstName
                            false -> it
                        }
                    }
            )
            val customFormValues = action.formFieldValues.customFields
                .filterValues { it != emptyCustomFieldValue }
                .values
                .toList()

            val convoId: String = apiClient.createConversation(
                nameFromFormOrStorage,
                customFormValues,
                tracker.getTimelineEvents(),
                datastore.getAttributes()
            )

            datastore.setConversationCreated(true)

            // clean up
            finishSending()

            if(identifyCustomerUseCase.identifyCustomer() == IdentifyCustomerUseCase.Result.Identified) {
                pushSubscriptionDelegate.subscribeToConvo(convoId)
            }

            ContactFormState2.MessageSent(showPreviousMessages = datastore.canShowPreviousMessages())
        } catch (e: Throwable) {
            ContactFormState2.SendError(e)
        }
    }

    fun finishSending() {
        tracker.clear()
        datastore.clearPendingData()
        datastore.clearSavedState()
    }
}
