package unnamed

import kotlinx.serialization.json.Json

/**
 * The JSON settings the tree writers and readers work with: kotlinx's [Json] instance.
 */
typealias JsonConfig = Json

/** The one JSON instance of the project's own codecs: unknown keys are skipped, defaults left out. */
val DefaultJson: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = false
}
