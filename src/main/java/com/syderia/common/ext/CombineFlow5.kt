/*
 * Declares CombineFlow5, with no members of its own, as a dkdwsyc_2 of a five-argument Tuple5.
 */
package com.syderia.common.ext

import kotlinx.coroutines.flow.dkdwsyc_2

class CombineFlow5 : dkdwsyc_2<Tuple5<Any?, Any?, Any?, Any?, Any?>>
