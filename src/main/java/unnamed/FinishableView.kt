package unnamed

/**
 * A view its presenter can close (an activity's finish).
 */
interface FinishableView {
    fun finish()
}
