package unnamed

/**
 * This class is a basic component implementation.
 */
public abstract class AbstractComponentBase : BaseComponent(), ComponentContract
