/*
 * Binds a worker-message cart item by passing its message to the binding's message view, with the
 * chat marked as unavailable.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ItemViewHolder2(val binding: WorkerMessageBinding) : BaseItemViewHolder<CartListItem.WorkerMessage>(binding.root) {
    override fun bind(element: CartListItem.WorkerMessage) {
        // Worker messages render without the chat's pending count.
        binding.messageView.setupMessage(element.message, chatAvailable = false, chatPending = 0L)
    }
}
