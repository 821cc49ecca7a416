package unnamed

import android.content.Context
import com.appboy.models.cards.Card

/**
 * Both methods have default bodies, so implementers override only what they need.
 */
interface CardActionListener2 {

    /**
     * Does nothing by default.
     */
    fun onCardDisplayed(context: Context, card: Card) {}

    /**
     * Handles [cardAction] on [card].
     *
     * @return false by default
     */
    fun onCardAction(context: Context, card: Card, cardAction: CardAction): Boolean {
        return false
    }

}
