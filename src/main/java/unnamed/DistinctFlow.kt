package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 基于自定义键和相等性标准筛选连续重复元素的流.
 *
 * 该操作符允许基于同时定义的函数为流的元素关联一个键（转换），并比较这些键以确定元素的重复.
 */
internal class DistinctFlow<T> constructor(
   private val upstream: Flow<T>,
   val keySelector: (T) -> Any?,
   val areEquivalent: (Any?, Any?) -> Boolean
) : Flow<T> {
   override suspend fun collect(collector: FlowCollector<T>) {
      // NO_VALUE marks "nothing emitted yet", so the first element always passes, even when its
      // key is null.
      var previousKey: Any? = NO_VALUE

      upstream.collect { value ->
         val key = keySelector(value)

         if (previousKey === NO_VALUE || !areEquivalent(previousKey, key)) {
            // The key is updated only on emit, so each element is compared with the last emitted
            // key.
            previousKey = key
            collector.emit(value)
         }
      }
   }
}

/** Marks that no element has been emitted yet; never equal to any element. */
internal val NO_VALUE = BracketedText("NO_VALUE")
