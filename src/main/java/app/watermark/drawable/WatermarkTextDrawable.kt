/*
 * Draws the same block of labelled text lines over and over in a rotated grid. draw rotates the
 * canvas, then walks rows downward and columns rightward, drawing every label in each cell with a
 * shared TextPaint. The paint is reset for each label: bold or normal, size and colour. The first
 * label sets the column width for all cells, so the labels list must not be empty.
 */
package app.watermark.drawable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import androidx.annotation.IntRange
import com.syderia.drawable.model.WatermarkTextModel
import java.util.ArrayList

/**
 * 旋转后平铺绘制的多行文字水印
 */
class WatermarkTextDrawable(
    private val labels: ArrayList<WatermarkTextModel>,
    private val padding: Int
) : Drawable() {
    private val angle = -30
    private val paint: TextPaint = TextPaint()

    override fun draw(canvas: Canvas) {
        val r = bounds.right
        val b = bounds.bottom
        paint.apply {
            isAntiAlias = true
            // Converts sp to px and rounds. For example, a size of 14 at scaledDensity 2.0 gives
            // 28.5, which becomes 28.
            textSize = (labels[0].textSize * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
        }

        canvas.save()
        // The canvas turns about its origin, so the loops run past the bounds: x starts at -r and
        // y runs up to 1.5·b, and the rotated grid still reaches the corners.
        canvas.rotate(angle.toFloat())

        // This is measured with the first label's text at the first label's size, and it is used
        // as the column unit for every label.
        val textWidth = paint.measureText(labels[0].text)

        // 遍历屏幕高度
        var itemIndex = 0
        // For example, with b = 2000 and 3 labels, the first row is at 200 and each row moves down
        // by 133 + 120.
        var y = b / 10
        // 遍历屏幕起点(x)
        val startX = -r
        // 把屏幕当作y轴单位来迭代
        while (y <= b * 1.5f) {
            // 在同行的所有文本中，设置交错的偏移量
            val offsetX = (itemIndex % 2) * textWidth
            // Odd rows shift by one text width, and columns step by two widths, so neighbouring
            // rows interleave.
            var x = startX + offsetX
            while (x < r) {
                // 在文本段内，设置多行文本之间的行距
                var lineOffset = 0
                var xp = 0
                labels.forEach { label ->
                    paint.run {
                        if(label.isBold) setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                        else setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
                        // 按当前文本更新字体大小
                        textSize = (label.textSize * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
                        color = label.textColor
                    }
                    canvas.drawText(
                        TextUtils.ellipsize(label.text, paint, textWidth * 2 - 40, TextUtils.TruncateAt.END).toString(),
                        x + xp,
                        y.toFloat() + lineOffset,
                        paint
                    )
                    // This 50 px spacing and the 40 px estimate per label below are not scaled by
                    // density.
                    lineOffset += 50 // 水印行距
                    xp += padding
                }
                x += textWidth * 2
                // A zero width would never advance x, so the loop would never end.
                if (textWidth <= 0f) break
            }
            itemIndex++

            val textHeight = (labels.size * 40) // 文本段的估算高度
            y += b / 15 + textHeight // 直接下移
        }

        canvas.restore()
    }

    /**
     * Alpha and colour filters have no effect, and the opacity of 0 matches PixelFormat.UNKNOWN.
     */
    override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.UNKNOWN", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int = 0
}
