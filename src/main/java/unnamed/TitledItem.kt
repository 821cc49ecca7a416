/*
 * A button dialog state that also supplies a title through getTitle2.
 */
package unnamed

interface TitledItem : ButtonDialogState {
    fun getTitle2(): String
}
