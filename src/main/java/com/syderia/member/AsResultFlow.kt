/*
 * A flow collector that accepts every emitted value and discards it.
 */
package com.syderia.member

import kotlinx.coroutines.flow.FlowCollector

internal class AsResultFlow<T> : FlowCollector<T> {
    override suspend fun emit(value: T) = Unit
}
