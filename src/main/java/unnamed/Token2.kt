/*
 * Declares an empty generic interface with no members, parameterised by T.
 */
package unnamed

public interface Token2<T>
