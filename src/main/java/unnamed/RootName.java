/*
 * Name subtype with two shared instances, built from the same string but kept as separate objects.
 */
package unnamed;

public class RootName extends Name {
    public static final RootName ROOT = new RootName("");
    public static final RootName SPECIAL_ROOT = new RootName("");

    public RootName(String str) {
        super(str);
    }
}
