/*
 * Wraps a KotlinTypeDelegate and forwards to it, building a new type when nullability or
 * annotations change. Nullability changes go through the delegate and then reapply this type's
 * annotations. Annotation changes wrap this object in an AnnotatedDelegatingType.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingSimpleType extends DelegatingType {
    public final KotlinTypeDelegate delegate;

    public DelegatingSimpleType(KotlinTypeDelegate delegate) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public KotlinTypeDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public KotlinTypeDelegate withNullability(boolean newNullability) {
        // Returns this when the nullability already matches. Otherwise it asks the delegate for
        // the new nullability and copies this type's annotations onto the result, so those
        // annotations are kept.
        return newNullability == isMarkedNullable() ? this : getDelegate().withNullability(newNullability).withAnnotations(getAnnotations());
    }

    @Override
    public DelegatingSimpleType withNewAnnotations(Annotations newAnnotations) {
        Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
        // The comparison is by reference, so an equal but distinct Annotations object still
        // produces a new wrapper.
        return newAnnotations != getAnnotations() ? new AnnotatedDelegatingType(this, newAnnotations) : this;
    }

    @Override
    public TypeBase changeNullability(boolean newNullability) {
        return withNullability(newNullability);
    }

    @Override
    public KotlinTypeDelegate withAnnotations(Annotations annotations) {
        return withNewAnnotations(annotations);
    }

}
