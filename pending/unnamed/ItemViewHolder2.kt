package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ItemViewHolder2(val binding: WorkerMessageBinding) : BaseItemViewHolder<ListElement.WorkerMessage>(binding.root) {
    override fun bind(element: ListElement.WorkerMessage) {
        // Worker messages always render as the user's own, with imageUri 0 and clicks ignored.
        binding.messageView.bind(item = element.message, isMine = true, isMorePlease = false, imageUri = 0L, onClick = {})
    }
}
