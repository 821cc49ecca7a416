/*
 * Wraps a simple type delegate and attaches a fixed set of annotations to it. Replacing the
 * delegate builds a new wrapper that carries the same annotations.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotatedDelegatingType extends DelegatingSimpleType {
    private final Annotations annotations;

    public AnnotatedDelegatingType(KotlinTypeDelegate delegate, Annotations annotations) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        this.annotations = annotations;
    }

    @Override // unnamed.DelegatingSimpleType
    public AnnotatedDelegatingType replaceDelegate(KotlinTypeDelegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // Passes this instance's annotations on rather than taking any from the new delegate.
        return new AnnotatedDelegatingType(delegate, getAnnotations());
    }

    @Override // unnamed.KotlinType
    public Annotations getAnnotations() {
        return this.annotations;
    }
}
