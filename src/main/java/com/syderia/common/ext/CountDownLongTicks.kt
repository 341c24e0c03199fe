/*
 * Emits total down to 0 inclusive, delaying interval after every emission including 0; a negative
 * total emits nothing.
 */
package com.syderia.common.ext

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Long>.countDownLongTicks(total: Long, interval: Long) {
    var count = total
    while (count >= 0) {
        emit(count)
        delay(interval)
        count--
    }
}
