/*
 * Creates a LazyAnnotations for the given container and owner, with its third argument fixed to
 * false, after null-checking both inputs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationsKt {
    public static final Annotations createAnnotations(TypeContainer typeContainer, AnnotationsOwner annotationsOwner) {
        Intrinsics.checkNotNullParameter(typeContainer, "<this>");
        Intrinsics.checkNotNullParameter(annotationsOwner, "annotationsOwner");
        return new LazyAnnotations(typeContainer, annotationsOwner, false);
    }
}
