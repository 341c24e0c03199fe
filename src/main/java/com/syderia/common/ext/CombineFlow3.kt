/*
 * Declares CombineFlow3, with no members of its own, as a dkdwsyc_2 of a three-argument Tuple3.
 */
package com.syderia.common.ext

import kotlinx.coroutines.flow.dkdwsyc_2

class CombineFlow3 : dkdwsyc_2<Tuple3<Any?, Any?, Any?>>
