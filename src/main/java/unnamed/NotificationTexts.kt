package unnamed

/** A server notification's message as shown, its markup rendered like [formatText]. */
fun resolveText(text: String): CharSequence = formatText(text)
