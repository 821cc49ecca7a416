/*
 * Callbacks that record a click, dismissal, view or visual read of a card by its id.
 */
package unnamed

interface CardActionListener<T> {
    fun markCardAsClicked(cardId: String)
    fun markCardAsDismissed(cardId: String)
    fun markCardAsViewed(cardId: String)
    fun markCardAsVisuallyRead(cardId: String)
}
