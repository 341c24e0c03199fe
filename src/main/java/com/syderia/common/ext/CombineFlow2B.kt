/*
 * Declares CombineFlow2B, with no members of its own, as a dkdwsyc_2 of Tuple2<Any?, Any?>.
 */
package com.syderia.common.ext

import kotlinx.coroutines.flow.dkdwsyc_2

class CombineFlow2B : dkdwsyc_2<Tuple2<Any?, Any?>>
