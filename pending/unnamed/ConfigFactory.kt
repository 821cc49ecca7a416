package unnamed

object ConfigFactory : Factory<ConfigBuilder> {

    /**
     * A fresh builder per call, so configurations never share state.
     */
    override fun create(block: ConfigBuilder.() -> Unit): Product =
        Config(ConfigBuilder().apply(block))

}
