package unnamed;

/**
 * Anything that can be written as an ASN.1 value; toASN1Primitive gives that value.
 */
public abstract class ASN1Object {
    public abstract ASN1Primitive toASN1Primitive();
}
