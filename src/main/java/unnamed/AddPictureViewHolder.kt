package unnamed

import com.syvolix.client.domain.model.IncidentPicture

/** The picture list's add slot: a tap asks the callback for a new picture. */
class AddPictureViewHolder(
    private val binding: ItemPictureAddBinding,
    private val callback: PictureCallback
) : IncidentPictureAdapter.IncidentPictureViewHolder(binding.root) {

    override fun bind(element: IncidentPicture) {
        binding.root.setOnClickListener { callback.onAddPicture() }
    }
}
