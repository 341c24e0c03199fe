/*
 * Declares CombineFlow7, with no members of its own, as a dkdwsyc_2 of a seven-argument Tuple7.
 */
package com.syderia.common.ext

import kotlinx.coroutines.flow.dkdwsyc_2

class CombineFlow7 : dkdwsyc_2<Tuple7<Any?, Any?, Any?, Any?, Any?, Any?, Any?>>
