package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * TContext is non-null and fixed at construction; subclasses supply the coroutine context.
 */
abstract class ContextualProcessor<TSubject, TContext : Any>(val context: TContext): CoroutineScope {

    /**
     * Transform the subject
     */
    abstract suspend fun transform(initial: TSubject): TSubject

    abstract val subject: TSubject

    /**
     * Load the subject
     */
    abstract suspend fun load(): TSubject

    /**
     * Store the subject
     */
    abstract suspend fun store(subject: TSubject): TSubject
}
