package unnamed

/**
 * Builds a key of the form `<class name>:<type qualifier>:<scope qualifier>`.
 */
fun buildKey(clazz: Declaration<*>, typeQualifier: NamedQualifier?, scopeQualifier: NamedQualifier): String {
    val sb = StringBuilder()
    sb.append(clazz.name)
    sb.append(":")
    // A null type qualifier leaves the middle segment empty, e.g. "Foo::<scope>".
    sb.append(typeQualifier?.value ?: "")
    sb.append(":")
    sb.append(scopeQualifier)

    return sb.toString()
}
