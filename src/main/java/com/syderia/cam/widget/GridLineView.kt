package com.syderia.cam.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import styleables.GridLineStyleable

class GridLineView @JvmOverloads constructor(context: Context,
                                             attributeSet: AttributeSet? = null): View(context, attributeSet, 0) {
    private var columns = 3
    private var rows = 3
    private val padding = 4
    private var cellWidth = 0
    private var cellHeight = 0
    private var lineColor = Color.WHITE
    private val linePaint = Paint()

    // 根据 TypedArray 获得属性
    init {
        val typeArray = context.theme
            .obtainStyledAttributes(attributeSet, GridLineStyleable.STYLEABLE, 0, 0)
        // Styleable indexes: 0 is columns, 2 is rows and 1 is line color; all default to the
        // current values.
        columns = typeArray.getInt(0, 3)
        rows = typeArray.getInt(2, 3)
        lineColor = typeArray.getColor(1, lineColor)
        typeArray.recycle()
        //对画笔进行配置
        linePaint.color = lineColor
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = 1f
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制横线
        for (cell in 1..rows) {
            // Rows 1..rows each draw a line, inset by padding at both ends. With a height of 400
            // and 3 rows, cellHeight is 100, so lines fall at y = 104, 204 and 304.
            canvas.drawLine(padding.toFloat(), (cellHeight * cell + padding).toFloat(),
                (width - padding).toFloat(), (cellHeight * cell + padding).toFloat(), linePaint
            )
        }
        //绘制竖线
        for (cell in 1..columns) {
            canvas.drawLine((cellWidth * cell + padding).toFloat(), padding.toFloat(),
                (cellWidth * cell + padding).toFloat(), (height - padding).toFloat(), linePaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec sizes are used as they are, whatever the measure mode, so WRAP_CONTENT takes
        // the whole available space.
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // The cell width is divided by columns + 1 and the cell height by rows + 1. With width 300
        // and columns 3, cellWidth is 75.
        cellWidth = widthSpecSize / (columns + 1)
        cellHeight = heightSpecSize / (rows + 1)

        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }



}
