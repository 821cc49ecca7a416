package unnamed

/** Base of the renderers that draw what a receiver gets; [ReceiverRenderer] adds nothing to it. */
interface BaseReceiverRenderer
