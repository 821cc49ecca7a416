package unnamed

/**
 * A unit of work for [TaskExecutor]. Tasks hand the executor a clone of themselves, so each run
 * keeps the arguments it was given.
 */
interface Task : Runnable, Cloneable
