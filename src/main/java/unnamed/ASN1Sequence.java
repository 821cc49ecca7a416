package unnamed;

/**
 * An ordered ASN.1 SEQUENCE of values.
 */
public class ASN1Sequence extends ASN1Primitive {
    private final ASN1Object[] elements;

    public ASN1Sequence(ASN1EncodableVector vector) {
        elements = new ASN1Object[vector.size()];
        for (int i = 0; i < elements.length; i++) {
            elements[i] = vector.get(i);
        }
    }

    /**
     * obj itself when it is a sequence, the primitive of an object whose primitive is one, null for
     * null; anything else throws IllegalArgumentException.
     */
    public static ASN1Sequence getInstance(Object obj) {
        if (obj == null || obj instanceof ASN1Sequence) {
            return (ASN1Sequence) obj;
        }
        if (obj instanceof ASN1Object) {
            ASN1Primitive primitive = ((ASN1Object) obj).toASN1Primitive();
            if (primitive instanceof ASN1Sequence) {
                return (ASN1Sequence) primitive;
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public int size() {
        return elements.length;
    }

    public ASN1Object getObjectAt(int index) {
        return elements[index];
    }
}
