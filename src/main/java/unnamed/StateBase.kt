package unnamed

/**
 * Common supertype of state hierarchies such as [LoadPhase].
 */
abstract class StateBase
