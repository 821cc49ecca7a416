// Stand-in: Braze SDK's internal auth-error type (obfuscated `bo.app.t4`), not in any served artifact; SdkAuthFailure
// only wraps it and uses its toString/equals/hashCode.
package bo.app

/** An SDK authentication error reported by the Braze backend. */
interface t4
