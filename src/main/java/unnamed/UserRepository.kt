package unnamed

/**
 * The user repository as the tasks know it.
 */
typealias UserRepository = UserRepository2
