package unnamed

/** A card action listener that keeps the defaults: it shows cards and handles no action. */
class NoopCardActionListener : CardActionListener2
