/*
 * Marker interface that adds nothing to what BaseReceiverRenderer declares.
 */
package unnamed

interface ReceiverRenderer : BaseReceiverRenderer
