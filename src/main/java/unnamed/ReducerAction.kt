package unnamed

/**
 * An input a view hands to its reducer.
 */
interface ReducerAction

typealias Action = ReducerAction
