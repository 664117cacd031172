package com.torvetor.mods.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that draws a dark outline around its text, then the text in its own colour.
 */
class TextViewOutline(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var drawingOutline = false

    // Swapping the colour inside onDraw must not schedule another draw.
    override fun invalidate() {
        if (!drawingOutline) super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val fillColors = textColors
        drawingOutline = true
        setTextColor(Color.BLACK)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = OUTLINE_DP * resources.displayMetrics.density
        super.onDraw(canvas)
        setTextColor(fillColors)
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
        drawingOutline = false
    }

    companion object {
        const val OUTLINE_DP = 3f
    }
}
