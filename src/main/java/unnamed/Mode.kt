package unnamed

/** The mode a holder starts in ([defaultMode]): none set. */
enum class Mode { None }
