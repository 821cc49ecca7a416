package unnamed

/**
 * A simple [ConfigBuilder] DSL builder.
 *
 * @param configuration An initializer lambda.
 * @return A new [ConfigBuilder] instance.
 */
public fun buildConfig(configuration: (ConfigBuilder.() -> Unit)?): ConfigBuilder {
    // When configuration is null, the builder comes back exactly as create() made it.
    return ConfigBuilder().apply { configuration?.invoke(this) }
}
