/*
 * Logger6 that ignores every priority, tag, message and throwable passed in.
 */
package unnamed

internal object NoOpLogger : Logger6 {

    override fun log(priority: Priority, tag: String, message: String, throwable: Throwable?) = Unit

}
