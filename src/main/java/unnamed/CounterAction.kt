/*
 * Counter reducer actions: a data-less singleton, and one carrying a new count.
 */
package unnamed

sealed class CounterAction : ReducerAction {
    object Instance : CounterAction()
    class SetCount(val count: Int) : CounterAction()
}
