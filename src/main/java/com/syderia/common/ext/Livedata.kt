/*
 * Wraps each value of a flow in Result.success. An exception from upstream becomes one final
 * Result.failure, after which the flow completes.
 */
package com.syderia.common.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

fun <T : Any> Flow<T>.asLiveDataResult() =
    this.map {
        Result.success(it)
    }.catch {
        emit(Result.failure(it))
    }

fun <T : Any> Flow<T>.asResult(): Flow<Result<T>> {
    return this.map {
        Result.success(it)
    }.catch {
        emit(Result.failure(it))
    }
}
