/*
 * Listener whose nested DefaultImpls supplies static no-op onEvent and onState bodies that take
 * the listener explicitly.
 */
package unnamed;

public interface StateEventListener {
    final class DefaultImpls {
        public static void onEvent(StateEventListener listener, ReducerEffect event) {
            // No-op by default.
        }

        public static void onState(StateEventListener listener, ViewState state) {
            // No-op by default.
        }
    }
}
