package unnamed

/**
 * A reflected val with no receiver; the 1 and 2 variants take one and two receivers, and the
 * Mutable ones are vars.
 */
open class PropertyRef0(override val container: DeclarationContainer, val descriptor: PropertyDeclaration) : ReflectedCallable<Any?>

open class PropertyRef1(override val container: DeclarationContainer, val descriptor: PropertyDeclaration) : ReflectedCallable<Any?>

open class PropertyRef2(override val container: DeclarationContainer, val descriptor: PropertyDeclaration) : ReflectedCallable<Any?>

class MutablePropertyRef0(container: DeclarationContainer, descriptor: PropertyDeclaration) : PropertyRef0(container, descriptor)

class MutablePropertyRef1(container: DeclarationContainer, descriptor: PropertyDeclaration) : PropertyRef1(container, descriptor)

class MutablePropertyRef2(container: DeclarationContainer, descriptor: PropertyDeclaration) : PropertyRef2(container, descriptor)

/** A reflected Java field. */
class FieldRef(override val container: DeclarationContainer, val descriptor: FieldDeclaration) : ReflectedCallable<Any?>
