/*
 * Pairs a dkdwsyj_2 with a SyncListener and adds an atomic LongArray slot that starts null.
 */
package com.instacart.truetime.time

import com.google.gson.internal.dkdwsyj_2
import sync.SyncListener
import java.util.concurrent.atomic.AtomicReference

class dkdwsya_2(
  @JvmField val dkdwsya: dkdwsyj_2,
  @JvmField val dkdwsyb: SyncListener
) {
  @JvmField val dkdwsyc = AtomicReference<LongArray?>()
}
