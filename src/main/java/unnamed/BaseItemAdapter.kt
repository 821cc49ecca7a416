package unnamed

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of items compared by [diff]; each row binds its item and the click callback.
 */
abstract class BaseItemAdapter<T : Any>(diff: DiffUtil.ItemCallback<T>, private val itemClick: (T) -> Unit = {}) :
    ListAdapter<T, BaseItemAdapter.BaseViewHolder<T>>(diff) {

    abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T, itemClick: (T) -> Unit)
    }

    open fun clear() = submitList(emptyList())

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = holder.bind(getItem(position), itemClick)
}

/**
 * Previous conversations are the same item when their ids are.
 */
object ConversationDiffCallback {
    fun create() = object : DiffUtil.ItemCallback<com.melvinia.beacon.internal.domain.model.ConversationPreviewApi>() {
        override fun areItemsTheSame(a: com.melvinia.beacon.internal.domain.model.ConversationPreviewApi, b: com.melvinia.beacon.internal.domain.model.ConversationPreviewApi) = a.id == b.id
        override fun areContentsTheSame(a: com.melvinia.beacon.internal.domain.model.ConversationPreviewApi, b: com.melvinia.beacon.internal.domain.model.ConversationPreviewApi) = a == b
    }
}

typealias PreviousMessagesLoader = ShowPreviousMessagesUseCase

/**
 * Logs a visitor in with the email they gave to see their previous messages.
 */
class SetEmailForConversationsUseCase(
    private val datastore: BeaconDatastore,
    private val showPreviousMessagesUseCase: ShowPreviousMessagesUseCase
) {
    suspend fun setEmail(email: String): ViewState {
        datastore.login(email, datastore.name)
        return showPreviousMessagesUseCase.invoke()
    }
}
