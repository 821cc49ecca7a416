/*
 * Flow operators that wrap the upstream in a DistinctFlow, by default keyed on the value itself
 * and compared with ==.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * ValueHolder flows are returned as they are, without wrapping.
 */
fun <T> Flow<T>.distinct(): Flow<T> =
    when (this) {
        is ValueHolder<*> -> this
        else -> distinctBy(identityKey as Function1<T, Any>, areEquivalent)
    }

fun <T> Flow<T>.distinctBy(
    keySelector: Function1<T, Any?>,
    areEquivalent: Function2<Any?, Any?, Boolean>
): Flow<T> =
    when {
        // Rewrapping is skipped only when both functions are the same instances (===), so distinct
        // lambdas with equal behaviour still add a layer.
        this is DistinctFlow<T> && this.keySelector === keySelector && this.areEquivalent === areEquivalent -> this
        else -> DistinctFlow(this, keySelector, areEquivalent)
    }

 val identityKey: Function1<Any?, Any?> =
    IdentityKeySelector as Function1<Any?, Any?>

 val areEquivalent: Function2<Any?, Any?, Boolean> =
    EqualsFunction as Function2<Any?, Any?, Boolean>
