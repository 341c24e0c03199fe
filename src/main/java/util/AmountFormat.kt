/*
 * Each read builds a new DecimalFormat, so no instance is shared; 12.50 formats as "12.5" and 3.0
 * as "3".
 */
package util

import java.text.DecimalFormat

/** Money amounts in yuan: up to two decimals, no trailing zeros. */
object AmountFormat {
    val decimalFormat: DecimalFormat get() = DecimalFormat("0.##")
}
