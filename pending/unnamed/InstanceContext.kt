package unnamed

/**
 * parameters stays null when no ParametersHolder is passed.
 */
class InstanceContext(
    val koin: KoinInstance,
    val scope: Scope,
    val parameters: ParametersHolder? = null
)
