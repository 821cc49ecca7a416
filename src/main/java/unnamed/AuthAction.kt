/*
 * Actions a reducer handles for authentication; Login carries only an email string.
 */
package unnamed

internal sealed class AuthAction : ReducerAction {
    internal data class Login(val email: String) : AuthAction()
}
