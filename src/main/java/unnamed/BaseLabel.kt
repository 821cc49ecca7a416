/*
 * Declares an abstract chat event whose subclasses each supply a label string.
 */
package unnamed

abstract class BaseLabel: ChatEvent(){
    abstract val label: String
}
