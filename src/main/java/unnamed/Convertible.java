/*
 * Contract for a converter that maps a KotlinTypeHolder and reports whether it is valid.
 */
package unnamed;

public interface Convertible {
    public KotlinTypeHolder convertValue(KotlinTypeHolder value);

    boolean isValid();

}
