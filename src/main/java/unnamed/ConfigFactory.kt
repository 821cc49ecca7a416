/*
 * Each create call applies the caller's block to a new ConfigBuilder and builds an OkHttp engine
 * from it.
 */
package unnamed

import io.ktor.client.engine.okhttp.OkHttpEngine

object ConfigFactory : Factory<ConfigBuilder> {

    override fun create(block: ConfigBuilder.() -> Unit): HttpClientEngine =
        OkHttpEngine(ConfigBuilder().apply(block))

}
