/*
 * Installs ClientFeature on a client builder and applies block to its configuration.
 */
package unnamed

fun HttpClientBuilder<*>.installPlugin(
    block: ClientFeature.Config.() -> Unit
) {
    install(ClientFeature.Key) { block() }
}
