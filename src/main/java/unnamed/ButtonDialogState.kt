/*
 * A dialog state that adds a nullable title and asks whether a button is shown, by its string id.
 */
package unnamed

interface ButtonDialogState: DialogState {
    var title: String?
    fun isButtonShown(buttonId: String): Boolean
}
