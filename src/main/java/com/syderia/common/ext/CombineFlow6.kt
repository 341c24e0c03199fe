/*
 * Declares CombineFlow6, with no members of its own, as a dkdwsyc_2 of a six-argument Tuple6.
 */
package com.syderia.common.ext

import kotlinx.coroutines.flow.dkdwsyc_2

class CombineFlow6 : dkdwsyc_2<Tuple6<Any?, Any?, Any?, Any?, Any?, Any?>>
