package unnamed

/**
 * A screen's answer to a failed load: the network error (toast or retry dialog) or, for any other
 * failure or nothing to show, the generic error dialog.
 */
interface EmptyView {
    fun showNetworkError()

    fun showErrorDialog()

    fun showNoConnection() = showNetworkError()

    fun showEmpty() = showErrorDialog()

    fun showError() = showErrorDialog()

    fun showNoNetwork() = showNoConnection()

    fun showErrorView() = showError()
}
