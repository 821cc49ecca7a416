package unnamed

import kotlinx.serialization.Serializable

/**
 * The model [ModelJsonCodec] writes and reads; it carries no fields, so it is written as {}.
 */
@Serializable
class Model
