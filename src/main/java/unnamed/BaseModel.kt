package unnamed

/**
 * The state a presenter keeps for its screen; [T] is the type of the model's key.
 */
open class BaseModel<T>
