/*
 * ASN.1 value made of exactly two PairElement entries. It is built directly or parsed from a
 * two-item sequence, and it encodes back in the same first-then-second order.
 */
package unnamed;

public class PairSequence extends ASN1Object {

    public PairElement first;
    public PairElement second;

    /**
     * Returns the argument itself when it is already a PairSequence, null for null, and otherwise
     * parses it as a sequence.
     */
    public static PairSequence getInstance(Object obj) {
        if (obj instanceof PairSequence) {
            return (PairSequence) obj;
        }

        if (obj != null) {
            return new PairSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public PairSequence(PairElement first, PairElement second) {
        this.first = first;
        this.second = second;
    }

    public PairSequence(ASN1Sequence seq) {
        // A sequence of 3 items fails here with "Bad sequence size: 3".
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: "
                + seq.size());
        }
        first = PairElement.getInstance(seq.getObjectAt(0));
        second = PairElement.getInstance(seq.getObjectAt(1));
    }


    @Override
    public ASN1Primitive toASN1Primitive() {
        // The order must match the parsing constructor, so that a round trip keeps first and
        // second in place.
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(first);
        v.add(second);
        return new EncodedSequence(v);
    }

    public PairElement getSecond() {
        return second;
    }

    public PairElement getFirst() {
        return first;
    }
}
