package unnamed;

/**
 * A sequence written in the distinguished encoding, i.e. its elements in the given order.
 */
public class EncodedSequence extends ASN1Sequence {
    public EncodedSequence(ASN1EncodableVector vector) {
        super(vector);
    }
}
