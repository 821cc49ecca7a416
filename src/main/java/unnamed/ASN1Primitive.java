package unnamed;

/**
 * An ASN.1 value in its basic form; it is its own primitive.
 */
public abstract class ASN1Primitive extends ASN1Object {
    @Override
    public ASN1Primitive toASN1Primitive() {
        return this;
    }
}
