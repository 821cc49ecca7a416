/*
 * Supplies a ListenerRegistry of unspecified element type through provideType.
 */
package unnamed

interface TypedProvider {
    fun provideType(): ListenerRegistry<*>
}
