package unnamed

/**
 * @return true if a user id is set
 */

public val AppSettings2.hasData: Boolean get() = userId != -1
