package unnamed

/**
 * What a tap on a content card asks for, as handed to a [CardActionListener2].
 */
interface CardAction
