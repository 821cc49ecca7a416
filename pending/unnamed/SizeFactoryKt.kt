package unnamed

/**
 * Wraps a fixed target size as a SizeSource through SizeProvider.
 */
fun wrapSize(size: TargetSize): SizeSource = SizeProvider(size)
