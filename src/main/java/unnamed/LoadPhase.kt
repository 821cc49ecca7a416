/*
 * Lists nine singleton load phases under StateBase; because the class is sealed, a when over them
 * needs no else branch.
 */
package unnamed

sealed class LoadPhase : StateBase() {
    object Idle : LoadPhase()

    object Loading : LoadPhase()

    object Success : LoadPhase()

    object Failure : LoadPhase()

    object Empty : LoadPhase()

    object Offline : LoadPhase()

    object Refreshing : LoadPhase()

    object Paused : LoadPhase()

    object Closed : LoadPhase()
}
