package com.syderia.common.util

object NumberUtils {
    /**
     * Limits [value] to 0..1 and snaps it to [target] when it lies within 0.01 of it.
     */
    fun clamp(target: Float, value: Float): Float {
        // Example: target 0.5, value 0.505 gives 0.5; value 1.3 gives 1.
        val clamped = value.coerceIn(0f, 1f)
        val half = 0.02f / 2
        return if (clamped in (target - half)..(target + half)) target else clamped
    }

    /**
     * 將 Float 格式化為最多一位小數，若為 X.0 則省略 .0
     * 例如 1.0f -> "1", 1.5f -> "1.5"
     * @param number 要格式化的 Float
     * @return 格式化後的字串
     */
    fun formatOneDecimal(number: Float): String {
        // Anything up to 1, including 0 and negatives, shows as "1".
        if(number<=1.0f){
            return "1"
        }else {
            val formatted = "%.1f".format(number)

            return if (formatted.endsWith(".0")) {
                formatted.removeSuffix(".0")
            } else {
                formatted
            }
        }
    }

}
