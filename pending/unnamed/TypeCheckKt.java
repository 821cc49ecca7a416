package unnamed;

public final class TypeCheckKt {
    public static final boolean isSpecialType(KotlinTypeHolder kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        return kotlinType.getTypeConstructor() instanceof SpecialType;
    }
}
