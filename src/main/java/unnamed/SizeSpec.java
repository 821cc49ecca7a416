/*
 * Fixed size profiles, each tying an integer id to a key size, salt size and algorithm name. Five
 * are built once and indexed by id in BY_ID, which forId reads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SizeSpec {
    public static final SizeSpec SPEC_5;
    public static final SizeSpec SPEC_6;
    public static final SizeSpec SPEC_7;
    public static final SizeSpec SPEC_8;
    public static final SizeSpec SPEC_9;

    static {
        // Static initializers run in source order, so this block must stay above BY_ID; otherwise
        // the map would read null specs and idOf would throw.
        Name name = Algorithms.DEFAULT_NAME;
        // Arguments are id, key size, salt size and algorithm: every spec has key size 32, and the
        // salt grows by 5 per id, from 5 at id 5 to 25 at id 9.
        SPEC_5 = new SizeSpec(5, 32, 5, name);
        SPEC_6 = new SizeSpec(6, 32, 10, name);
        SPEC_7 = new SizeSpec(7, 32, 15, name);
        SPEC_8 = new SizeSpec(8, 32, 20, name);
        SPEC_9 = new SizeSpec(9, 32, 25, name);
    }

    public static Map<Object, SizeSpec> BY_ID = new HashMap<Object, SizeSpec>() {
        {
            SizeSpec spec = SizeSpec.SPEC_5;
            put(SizeSpec.idOf(spec), spec);
            SizeSpec spec2 = SizeSpec.SPEC_6;
            put(SizeSpec.idOf(spec2), spec2);
            SizeSpec spec3 = SizeSpec.SPEC_7;
            put(SizeSpec.idOf(spec3), spec3);
            SizeSpec spec4 = SizeSpec.SPEC_8;
            put(SizeSpec.idOf(spec4), spec4);
            SizeSpec spec5 = SizeSpec.SPEC_9;
            put(SizeSpec.idOf(spec5), spec5);
        }
    };
    public final int id;
    public final int keySize;
    public final Name algorithm;
    public final int saltSize;

    public SizeSpec(int id, int keySize, int saltSize, Name algorithm) {
        this.id = id;
        this.keySize = keySize;
        this.saltSize = saltSize;
        this.algorithm = algorithm;
    }

    public static int idOf(SizeSpec spec) {
        return spec.id;
    }

    public static SizeSpec forId(int id) {
        // The int boxes to an Integer that matches the keys idOf produced, so forId(7) gives
        // SPEC_7 and an unregistered id such as 4 gives null.
        return BY_ID.get(id);
    }

    public Name getAlgorithm() {
        return this.algorithm;
    }

    public int getSaltSize() {
        return this.saltSize;
    }

    public int getKeySize() {
        return this.keySize;
    }

    public int getId() {
        return this.id;
    }
}
