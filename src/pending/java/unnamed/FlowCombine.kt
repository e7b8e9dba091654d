/*
 * Named wrappers around kotlinx.coroutines combine and zip for two to four flows. The combine
 * forms emit once every input has emitted, then again whenever any input emits, always using each
 * flow's latest value. zip2 pairs elements by position and ends when either flow ends.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.zip

fun <T1, T2, T3, T4, R> combine4(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    transform: suspend (T1, T2, T3, T4) -> R
): Flow<R> =
    combine(flow1, flow2, flow3, flow4, transform)


fun <T1, T2, T3, R> combine3(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    transform: suspend (T1, T2, T3) -> R
): Flow<R> =
    combine(flow1, flow2, flow3, transform)


fun <T1, T2, R> combine2(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R
): Flow<R> =
    combine(flow1, flow2, transform)

/**
 * Receiver-style form of combine2 with the same behaviour.
 */
fun <T1, T2, R> Flow<T1>.combine2Unsafe(second: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
    combine(this, second, transform)

fun <T1, T2, R> zip2(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R
): Flow<R> =
    flow1.zip(flow2, transform)
