/*
 * Declares an empty marker interface with one shared, stateless Singleton implementation.
 */
package unnamed;

public interface ReducerEffect {

    final class Singleton implements ReducerEffect {
        public static final Singleton instance = new Singleton();
    }
}
