/*
 * Declares the generic GenericFlowM<T>, with no members of its own, as a dkdwsyd_2.
 */
package com.syderia.common.ext

import kotlinx.coroutines.flow.dkdwsyd_2

class GenericFlowM<T> : dkdwsyd_2
