/*
 * Base body type whose BodyChannel comes from createBodyChannel, wrapped by LazyFactory.
 */
package unnamed

abstract class BaseStore : ContentBody.Base() {

    @JvmField
    val store: Lazy<BodyChannel> = LazyFactory.create { createBodyChannel() }
}
