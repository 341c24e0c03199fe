/*
 * Orders LongArrays ascending by the value dkdwsyc.dkdwsyc computes for each array.
 */
package com.instacart.truetime.time

class dkdwsyb_2(@JvmField val dkdwsyc: TrueTimeImpl) : Comparator<LongArray?> {
  override fun compare(arr1: LongArray?, arr2: LongArray?): Int {
    return compareValues(dkdwsyc.dkdwsyc.dkdwsyc(arr1), dkdwsyc.dkdwsyc.dkdwsyc(arr2))
  }
}
