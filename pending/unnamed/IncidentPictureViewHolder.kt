package unnamed

import com.syvolix.client.domain.model.IncidentPicture

class IncidentPictureViewHolder(
    private val binding: ItemPictureBinding,
    private val callback: PictureCallback
) : IncidentPictureAdapter.IncidentPictureViewHolder(binding.root), KoinComponent2 {

    private val imageLoader by inject<AppSettings2>()

    /**
     * Each bind sets new click listeners, replacing the ones tied to the previously bound picture.
     */
    override fun bind(element: IncidentPicture) {
        loadImage(element)
        setClickListeners(element)
    }

    private fun setClickListeners(incidentPicture: IncidentPicture) =
        with(binding) {
            root.setOnClickListener { callback.onPictureClick(incidentPicture) }
            picTrashIcon.setOnClickListener { callback.onPictureDelete(incidentPicture) }
        }

    private fun loadImage(incidentPicture: IncidentPicture) {
        // Loads the picture's path into pic, with request settings taken from the injected
        // AppSettings2.
        ImageLoader3.newRequest(settings = imageLoader.getAttributionCampaign2())
            .load(incidentPicture.path)
            .into(binding.pic)
    }
}
