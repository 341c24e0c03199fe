/*
 * Coroutine context element under dkdwsyz_2's key. It forwards every exception handed to dkdwsyat
 * to onSyncError on the TrueTimeImpl's dkdwsyb.
 */
package com.instacart.truetime.time

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.dkdwsyz_2

class dkdwsyc_2(@JvmField val dkdwsyc: TrueTimeImpl) : AbstractCoroutineContextElement(dkdwsyz_2.dkdwsya_2), dkdwsyz_2 {
  override fun dkdwsyat(exception: Throwable, context: CoroutineContext) {
    dkdwsyc.dkdwsyb.onSyncError(exception)
  }
}
