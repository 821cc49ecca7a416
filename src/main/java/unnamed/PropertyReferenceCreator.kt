/*
 * Visits declarations and turns each property or field into a reflected reference bound to
 * container; properties pick a class by mutability and receiver count.
 */
package unnamed

open internal class PropertyReferenceCreator(val container: DeclarationContainer) : DeclarationVisitor<ReflectedCallable<*>, Unit>() {
    override fun visitPropertyDescriptor(descriptor: PropertyDeclaration, data: Unit): ReflectedCallable<*> {
        // Counts dispatch and extension receivers, giving 0 to 2; for example, a var extension
        // member has both and so becomes MutablePropertyRef2.
        val receiverCount = (if (descriptor.dispatchReceiver() == null) 0 else 1) + 
                (if (descriptor.extensionReceiver() == null) 0 else 1)
        if (descriptor.isVar()) {
            when (receiverCount) {
                0 -> return MutablePropertyRef0(container, descriptor)
                1 -> return MutablePropertyRef1(container, descriptor)
                2 -> return MutablePropertyRef2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return PropertyRef0(container, descriptor)
                1 -> return PropertyRef1(container, descriptor)
                2 -> return PropertyRef2(container, descriptor)
            }
        }
        throw FatalError("Unsupported property: $descriptor")
    }

    override fun visitFieldDescriptor(descriptor: FieldDeclaration, data: Unit): ReflectedCallable<*> {
        // Fields get FieldRef whatever their receivers or mutability.
        return FieldRef(container, descriptor)
    }
}
