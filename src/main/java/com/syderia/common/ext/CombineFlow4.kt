/*
 * Declares CombineFlow4, with no members of its own, as a dkdwsyc_2 of a four-argument Tuple4.
 */
package com.syderia.common.ext

import kotlinx.coroutines.flow.dkdwsyc_2

class CombineFlow4 : dkdwsyc_2<Tuple4<Any?, Any?, Any?, Any?>>
