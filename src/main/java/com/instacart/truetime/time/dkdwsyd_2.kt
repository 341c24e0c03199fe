/*
 * Holds eight constructor-supplied values. dkdwsyi and dkdwsyj are fixed at true for every
 * instance.
 */
package com.instacart.truetime.time

class dkdwsyd_2(
  @JvmField val dkdwsya: Int,
  @JvmField val dkdwsyb: ArrayList<String>,
  @JvmField val dkdwsyc: Int,
  @JvmField val dkdwsyd: Float,
  @JvmField val dkdwsye: Float,
  @JvmField val dkdwsyf: Int,
  @JvmField val dkdwsyg: Long,
  @JvmField val dkdwsyh: Boolean
) {
  @JvmField val dkdwsyi = true
  @JvmField val dkdwsyj = true
}
