/*
 * Turns two to four flows into one flow of transform results. combine4, combine3 and
 * combine2Unsafe put their sources in an array and pass it to combineInternal with the null array
 * factory. They then cast the received values array back by position before emitting. combine2
 * hands the work to the library combine instead.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

fun <T1, T2, T3, T4, R> combine4(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    transform: suspend (T1, T2, T3, T4) -> R,
): Flow<R> {
    // Built once per combine4 call, so every collection of the returned flow reuses this same
    // source array.
    val flowArray = arrayOf(flow, flow2, flow3, flow4)
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            // Indices 0 to 3 follow the order of flowArray, which is what makes the unchecked
            // casts match T1 to T4; reordering one without the other passes wrongly typed values
            // to transform.
            combineInternal(collector, flowArray, nullFunction()) { flows ->
                @Suppress("UNCHECKED_CAST")
                emit(
                    transform(
                        flows[0] as T1,
                        flows[1] as T2,
                        flows[2] as T3,
                        flows[3] as T4,
                    )
                )
            }
        }
    }
}

fun <T1, T2, T3, R> combine3(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    transform: suspend (T1, T2, T3) -> R,
): Flow<R> {
    // Same positional contract as combine4: index i of the values array is cast to the type of the
    // i-th flow in this array.
    val flowArray = arrayOf(flow, flow2, flow3)
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            combineInternal(collector, flowArray, nullFunction()) { flows ->
                @Suppress("UNCHECKED_CAST")
                emit(
                    transform(
                        flows[0] as T1,
                        flows[1] as T2,
                        flows[2] as T3,
                    )
                )
            }
        }
    }
}

/**
 * Unlike the other builders, this one uses kotlinx.coroutines' own combine rather than
 * combineInternal.
 */
fun <T1, T2, R> combine2(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R,
): Flow<R> =
    combine(flow, flow2, transform)


/**
 * Typed view of the NullFunction singleton, used as combineInternal's array-factory argument.
 */
fun nullFunction(): () -> Array<Any?>? = nullArrayFunction()

// Array factory that never supplies an array
@Suppress("UNCHECKED_CAST")
fun <T> nullArrayFunction(): () -> Array<T>? = NullFunction as () -> Array<T>?

fun <T1, T2, R> combine2Unsafe(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R,
): Flow<R> =
    object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            // Here the source array is created inside collect, so each collection builds a fresh
            // one, while combine4 and combine3 share one array across collections.
            combineInternal(collector, arrayOf(flow, flow2), nullFunction()) { flows ->
                @Suppress("UNCHECKED_CAST")
                emit(
                    transform(
                        flows[0] as T1,
                        flows[1] as T2,
                    )
                )
            }
        }
    }
