/*
 * Declares MapFlow1, with no members of its own, as a dkdwsyc_2 of Tuple1<Any?>.
 */
package com.syderia.common.ext

import kotlinx.coroutines.flow.dkdwsyc_2

class MapFlow1 : dkdwsyc_2<Tuple1<Any?>>
