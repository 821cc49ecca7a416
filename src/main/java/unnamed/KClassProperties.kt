package unnamed

/**
 * Finds all non-extension properties declared in [Declaration].
 */
public val <T : Any> Declaration<T>.declaredMemberProperties: Collection<PropertyAccessor<T, *>>
    get() = (this as DeclarationImpl<T>).data().declaredNonStaticMembers
        .filter { it.isNotExtension }
        .filterIsInstance<PropertyAccessor<T, *>>()

/**
 * Finds all non-extension properties of [Declaration], including inherited ones.
 */
public val <T : Any> Declaration<T>.memberProperties: Collection<PropertyAccessor<T, *>>
    get() = (this as DeclarationImpl<T>).data().allNonStaticMembers
        .filter { it.isNotExtension }
        .filterIsInstance<PropertyAccessor<T, *>>()

/**
 * Finds primary constructor of given [Declaration].
 */
public val <T : Any> Declaration<T>.primaryConstructor: FunctionMember<T>?
    get() = (this as DeclarationImpl<T>).constructors.find {
        ((it as FunctionMemberImpl).descriptor as ConstructorDescriptor).isPrimary
    }

/**
 * Returns `true` if declaration is an extension.
 */
public val CallableMember<*>.isExtension: Boolean
    get() = descriptor.extensionReceiverParameter != null

/**
 * Returns `true` if declaration is not an extension.
 */
public val CallableMember<*>.isNotExtension: Boolean
    get() = !isExtension
