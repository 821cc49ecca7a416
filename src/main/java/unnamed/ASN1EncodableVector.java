package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements of a sequence being built, in the order they are added.
 */
public class ASN1EncodableVector {
    private final List<ASN1Object> elements;

    public ASN1EncodableVector(int initialCapacity) {
        elements = new ArrayList<>(initialCapacity);
    }

    public void add(ASN1Object element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        elements.add(element);
    }

    public int size() {
        return elements.size();
    }

    public ASN1Object get(int index) {
        return elements.get(index);
    }
}
