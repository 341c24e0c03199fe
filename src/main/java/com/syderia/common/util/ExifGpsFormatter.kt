/*
 * Turns a decimal coordinate into an EXIF degrees/minutes/seconds string, dropping the sign and
 * truncating each part: 37.7749 gives 37/1,46/1,29/1.
 */
package com.syderia.common.util

object ExifGpsFormatter {
    
    /**
     * 将double格式的坐标转换为度分秒格式
     * @param value
     */
    @JvmStatic
    fun formatExifCoordinate(value: Double): String {
        val absValue = kotlin.math.abs(value)
        val degrees = absValue.toInt()
        val minutesDouble = (absValue - degrees) * 60
        val minutes = minutesDouble.toInt()
        val seconds = ((minutesDouble - minutes) * 60).toInt()
        return "$degrees/1,$minutes/1,$seconds/1"
    }
}
