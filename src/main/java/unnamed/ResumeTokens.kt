/*
 * Holds the shared RESUME_TOKEN BracketedText, exposed to Java as a static field.
 */
package unnamed

object ResumeTokens {
    @JvmField
    val resumeToken = BracketedText("RESUME_TOKEN")
}
