package unnamed

/**
 * Any exhaustive when over this enum must handle both constants.
 */
internal enum class ScaleMode {
    FILL,
    FIT
}
