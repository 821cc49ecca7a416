package unnamed

import com.melvinia.beacon.internal.core.model.BeaconScreenSelector

internal sealed class BeaconCommand : ReducerAction {

    /**
     * Requests the beacon for this signature and screen selector (the screen id names the article).
     */
    data class GetBeacon(
        val signature: String,
        val screenSelector: BeaconScreenSelector,
        val screenId: String = ""
    ) : BeaconCommand()
}
