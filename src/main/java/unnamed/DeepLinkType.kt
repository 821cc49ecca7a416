package unnamed

/** What a password link from an email is for; each gives the new-password screen its title and button. */
enum class DeepLinkType {
    PASS_RECOVERY,
    EMAIL_VERIFICATION,
    ACCOUNT_VALIDATION
}
