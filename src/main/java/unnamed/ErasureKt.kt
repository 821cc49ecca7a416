package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

/**
 * Returns the [KClass] that represents the runtime type to which this type erases
 * as the JVM represents at runtime.
 *
 * If the corresponding class cannot be found, throws a [ReflectionInternalError].
 */
public val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // Prefer the first upper bound that is a class, not an interface or annotation
            val classBound = upperBounds.firstOrNull {
                // Each bound is cast to ReflectedType; a bound of any other type throws
                // ClassCastException.
                val declaration = (it as ReflectedType).type.typeConstructor.declarationDescriptor as? ClassDeclaration
                // Bounds without a ClassDeclaration are skipped; if none qualifies, the first
                // bound is used, and with no bounds the result is Any.
                declaration != null && declaration.kind != DeclarationKind.INTERFACE && declaration.kind != DeclarationKind.ANNOTATION_CLASS
            }
            (classBound ?: upperBounds.firstOrNull())?.jvmErasure
                ?: Any::class
        }
        else -> throw ReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * Returns the [KClass] that represents the runtime type to which this type erases
 * as the JVM represents at runtime.
 *
 * If the corresponding class cannot be found, throws a [ReflectionInternalError].
 */
public val KType.jvmErasure: KClass<*>
    get() = (classifier
        ?: throw ReflectionInternalError("Cannot calculate JVM erasure for type: $this")).jvmErasure
