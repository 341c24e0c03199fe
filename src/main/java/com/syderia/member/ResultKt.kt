/*
 * Emit the loading marker or an ErrorResult through any collector, cast unchecked to its element
 * type.
 */
package com.syderia.member

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal suspend fun <T> FlowCollector<T>.emitLoading() = emit(LoadingResult as T)

@Suppress("UNCHECKED_CAST")
internal suspend fun <T> FlowCollector<T>.emitError(e: Throwable?) = emit(ErrorResult(e) as T)
