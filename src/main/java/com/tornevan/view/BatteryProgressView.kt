/*
 * Paints a fill rising from the bottom of the view, then a stroked outline over it. setPercent
 * stores the level and invalidates, so onDraw repaints with it.
 */
package com.tornevan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.tornevan.R

/** A battery drawn as an outline filled from the bottom up to the level given to setPercent. */
class BatteryProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var level = 0f
        private set

    private val fill = Paint().apply { color = ContextCompat.getColor(context, R.color.status_on) }
    private val outline = Paint().apply {
        color = ContextCompat.getColor(context, R.color.status_off)
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    fun setPercent(percent: Float) {
        level = percent
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The fill's top is height × (1 − level/100): level 40 on a 200-pixel view puts it at y =
        // 120.
        canvas.drawRect(0f, height * (1 - level / 100f), width.toFloat(), height.toFloat(), fill)
        // Inset by half the 4-pixel stroke width so the outline stays inside the view.
        canvas.drawRect(2f, 2f, width - 2f, height - 2f, outline)
    }
}
