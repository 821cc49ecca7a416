package unnamed

import androidx.annotation.StringRes

/**
 * Every call is a no-op while fragment is null, and getStringOrNull then returns null.
 */
open class FragmentDelegate(
    val fragment: LoginOrRegisterFragment?
) : EventView, EmptyView, ErrorBaseView, MessageSink {
    fun getStringOrNull(@StringRes stringResId: Int): String? {
        return fragment?.getString(stringResId)
    }

    override fun onEvent(event: ViewEvent) {
        fragment?.onEvent(event)
    }

    override fun message(message: String) {
        fragment?.message(message)
    }

    override fun showEmpty() {
        fragment?.showEmpty()
    }

    override fun showError() {
        fragment?.showError()
    }
}
