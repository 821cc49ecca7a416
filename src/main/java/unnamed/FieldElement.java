package unnamed;

/**
 * A Java field: its type and whether it holds an enum constant.
 */
public interface FieldElement {
    boolean getIsEnumConstant();

    TypeToken2 getType();
}
