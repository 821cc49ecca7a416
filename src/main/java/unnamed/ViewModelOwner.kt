package unnamed

/**
 * A screen holding a [BaseViewModel]; the base screens clear it when the screen is really destroyed.
 */
interface ViewModelOwner {
    fun getViewModel(): BaseViewModel?
}
