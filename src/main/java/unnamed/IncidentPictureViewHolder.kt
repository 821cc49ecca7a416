/*
 * Binds one incident picture row: it loads the picture's path into the image view, and sends taps
 * on the row or on its trash icon to the callback as open or remove for that picture.
 */
package unnamed

import com.syvolix.client.domain.model.IncidentPicture

/** The picture row under the name the picture adapter creates it. */
typealias PictureViewHolder = IncidentPictureViewHolder

class IncidentPictureViewHolder(
    private val binding: ItemPictureBinding,
    private val callback: PictureCallback
) : IncidentPictureAdapter.IncidentPictureViewHolder(binding.root), KoinComponent2 {

    private val imageLoader by inject<AppSettings2>()

    /**
     * Every bind replaces both click listeners, so a recycled row always acts on the picture bound
     * last.
     */
    override fun bind(element: IncidentPicture) {
        loadImage(element)
        setClickListeners(element)
    }

    private fun setClickListeners(incidentPicture: IncidentPicture) =
        with(binding) {
            root.setOnClickListener { callback.onOpenPicture(incidentPicture) }
            picTrashIcon.setOnClickListener { callback.onRemovePicture(incidentPicture) }
        }

    private fun loadImage(incidentPicture: IncidentPicture) {
        // A new loader is built from the row's context on each bind.
        ImageLoader3.createLoader(binding.root.context)
            .load(incidentPicture.path)
            .into(binding.pic)
    }
}
