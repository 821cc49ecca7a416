/*
 * Runtime-retained annotation holding an array of names, readable through reflection.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class NameList(
    val names: Array<String>
)
