package unnamed

/**
 * Asks the API whether the customer exists, when the datastore says the customer should be identified.
 */
internal class IdentifyCustomerUseCase(
	private val datastore: BeaconDatastore,
	private val apiClient: BeaconApiClient
) {
	sealed class Result {
		object Identified : Result()
		object NotIdentified : Result()
		object Failed : Result()
	}

	/**
	 * @return the outcome of the identification, or [Result.Failed] when the request fails.
	 */
	suspend fun identifyCustomer(): Result {
		// A missing user or a cleared flag returns at once, with no network call.
		return if (!datastore.hasUser()) {
			Result.NotIdentified
		} else if (!datastore.shouldIdentifyCustomer()) {
			Result.Identified
		} else {
			val customer = datastore.loadUser()
			try {
				val result = apiClient.fetchCustomerStatus(customer)
				val customerExists = result.customerExists()
				// Since it was checked and we got the value,
				// we should update the shouldIdentifyCustomer boolean.
				datastore.updateShouldIdentifyCustomer(!customerExists)

				when {
					customerExists -> Result.Identified
					else -> Result.NotIdentified
				}
			} catch (e: RuntimeException) {
				BeaconLogger.logError(e, "Error updating Identify Customer")
				Result.Failed
			}
		}
	}
}
