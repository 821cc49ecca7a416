/*
 * Sends elements, tries to send them with an optional select clause, or receives them.
 */
package unnamed

interface Mailbox<E> {
    fun trySend(value: E, otherOp: ListNode.SelectClause?): BracketedText?
    fun send(value: E)
    fun receive(): Any?
}
