package unnamed;

/**
 * One of the two members of a PairSequence, holding an ASN.1 value.
 */
public class PairElement extends ASN1Object {
    private final ASN1Primitive value;

    public PairElement(ASN1Primitive value) {
        this.value = value;
    }

    /** obj itself when it is a PairElement, null for null, else obj's primitive wrapped. */
    public static PairElement getInstance(Object obj) {
        if (obj == null || obj instanceof PairElement) {
            return (PairElement) obj;
        }
        if (obj instanceof ASN1Object) {
            return new PairElement(((ASN1Object) obj).toASN1Primitive());
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return value;
    }
}
