/*
 * Fills a timeslot notification row each time bind is called. The icon comes from timeslotIconUrl
 * with a placeholder drawable, the title is formatted and shown only when it has text, and the
 * message goes through resolveText.
 */
package unnamed

import com.syvolix.client.domain.model.TimeslotInfo.Notification
import unnamed.TimeslotListItem.InfoWrapper

internal class NotificationViewHolder(private val binding: ItemTimeslotInfoBinding) :
    BaseViewHolder<InfoWrapper>(binding.root) {

    override fun bind(element: InfoWrapper) {
        val notification = element.notification

        bindImage(notification)
        bindTitle(notification)
        bindMessage(notification)
    }

    private fun bindTitle(notification: Notification) = with(binding.title) {
        text = formatText(notification.title)
        // Visibility follows whether the title has text, so an empty title is passed as not
        // visible.
        setVisible(notification.title.isNotEmpty())
    }

    private fun bindImage(notification: Notification) {
        val url = notification.timeslotIconUrl(context)
        binding.pictureImage.loadImage(url, R.drawable.graphic_icon_placeholder)
    }

    private fun bindMessage(notification: Notification) {
        binding.message.text = resolveText(notification.message)
    }
}
