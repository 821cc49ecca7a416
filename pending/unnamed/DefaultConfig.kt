package unnamed

/**
 * Default configuration instance containing only empty property maps.
 */
public val defaultConfig: Config =
    DefaultConfigImpl(
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
    )
