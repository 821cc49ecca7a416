package unnamed

/** An event a [ListenerRegistry] hands to its listeners. */
interface RegistryEvent

/** What [ListenerRegistry.subscribe] gives for one subscription. */
interface ListenerHandle
