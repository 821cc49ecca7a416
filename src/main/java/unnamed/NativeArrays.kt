package unnamed

/**
 * The elements in an array whose runtime element type is [elementClass]'s class when it can be
 * loaded by its name, else Object.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any, E : T> ArrayList<E>.toNativeArray(elementClass: Declaration<T>): Array<E> {
    val componentType = runCatching { Class.forName(elementClass.name) }.getOrDefault(Any::class.java)
    return toArray(java.lang.reflect.Array.newInstance(componentType, size) as Array<E>)
}
