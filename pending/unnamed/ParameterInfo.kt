/*
 * Holds an optional single parameter and a list of parameters.
 */
package unnamed

class ParameterInfo(
    val parameter: ParameterData? = null,
    val parametersInfo: List<ParameterData> = listOf()
)
