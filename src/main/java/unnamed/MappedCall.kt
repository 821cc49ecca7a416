/*
 * Wraps a Call so that a successful value passes through mapper, while an error is passed on as a
 * CallResult of the new type.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class MappedCall<T, K>(private val call: Call<T>, private val mapper: (T) -> K) : Call<K> {

    private val canceled = AtomicBoolean(false)

    /**
     * Only sets a flag; the inner call keeps running, and its result is dropped in handleResponse
     * before mapping or callback.
     */
    override fun cancel() = canceled.set(true)

    override fun enqueue(callback: Call.Callback<K>) {
        call.enqueue(object : Call.Callback<T> {
            override fun onResult(response: CallResult<T>) = handleResponse(callback, response)
        })
    }

    private fun handleResponse(callback: Call.Callback<K>, response: CallResult<T>) {
        if (canceled.get()) return

        val result = when {
            response.isSuccess -> CallResult(mapper(response.value))
            else -> CallResult<K>(response.error)
        }
        callback.onResult(result)
    }
}
