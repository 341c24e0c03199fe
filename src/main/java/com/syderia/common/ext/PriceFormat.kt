package com.syderia.common.ext

import com.google.gson.internal.dkdwsyd_2

/** A price in fen as yuan text, e.g. 1990 -> "19.9". */
fun formatPrice(price: Long): String = dkdwsyd_2.dkdwsya(price)
