/*
 * Holds the bottom watermark settings under their JsonField keys. When no security code is
 * supplied, each new instance calls generateSecurityCode for a fresh one.
 */
package app.watermark.model

import serialization.JsonField
import java.util.Random

data class BottomWmModel(
    @JsonField("isShowBottomWm")
    val isShowBottomWm: Boolean = true, // 是否显示底部水印
    @JsonField("type")
    val type: Int = 2, // 类型
    @JsonField("content1")
    val content1: String = "",
    @JsonField("content2")
    val content2: String = "",
    // 是否显示防伪水印
    @JsonField("isShowSecurity")
    val isShowSecurity: Boolean = true,
    // 防伪编号（14位）
    @JsonField("securityCode")
    val securityCode: String = generateSecurityCode()
)

// 生成14位随机防伪码
fun generateSecurityCode(): String {
    val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"
    val random = Random()
    /**
     * Picks 14 characters independently from the 62 letters and digits using java.util.Random.
     */
    return (1..14).map { chars[random.nextInt(chars.length)] }.joinToString("")
}
