/*
 * A list view holder that passes a container element's content to its container view on every
 * bind.
 */
package unnamed

internal class ContainerElementHolder(private val containerView: ContainerView) :
    BaseViewHolder<ListElement.ContainerElement>(containerView) {
    override fun bind(element: ListElement.ContainerElement) {
        containerView.setup(element.content)
    }
}
