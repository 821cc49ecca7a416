/*
 * Contract for looking up strings by integer key and keys by index.
 */
package unnamed;

public interface StringLookup {
    String getString(int key);
    String getKey(int index);
    boolean hasEntry(int key);
}
