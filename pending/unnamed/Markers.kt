package unnamed

@JvmField
internal val REMOVE_PREPARED_MARKER: Any = MarkerSymbol("REMOVE_PREPARED")
