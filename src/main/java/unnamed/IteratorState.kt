/*
 * The four states an iterator can report, from ready through done or failed.
 */
package unnamed

enum class IteratorState { Ready, NotReady, Done, Failed }
