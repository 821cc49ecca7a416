package unnamed

import com.melvinia.beacon.internal.core.model.BeaconScreenSelector

internal sealed class BeaconCommand : ReducerAction {

    /**
     * Requests the beacon for this signature and screen selector.
     */
    data class GetBeacon(
        val signature: String,
        val screenSelector: BeaconScreenSelector
    ) : BeaconCommand()
}
