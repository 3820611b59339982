/*
 * Draws a ring split into a base-salary share and an overtime share, with a short leader line and
 * a text label for each arc. Callers pass values through either setData overload, which stores
 * them and calls invalidate. onDraw then turns the values into sweep angles out of 360 degrees,
 * starting at the top of the ring. A zero or negative total draws one grey ring with no labels,
 * and a single positive share fills the whole ring.
 */
package com.galletec.xsgjbanjilugzijilu.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class RingChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var baseSalary = 0f
    private var overtimeIncome = 0f

    /**
     * Pixels per dp, used to scale the stroke, line, text and spacing sizes.
     */
    private val dp = resources.displayMetrics.density
    private val strokeWidth = 14f * dp

    /**
     * One paint is shared by all arcs, so its colour is reset before each drawArc.
     */
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RingChartView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * dp
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 14f * dp
    }

    /**
     * Ring bounds, reused and reset on each draw.
     */
    private val rect = RectF()

    private val colorBase = Color.parseColor("#01C7A6")
    private val colorOvertime = Color.parseColor("#FEC22E")
    private val colorEmpty = Color.parseColor("#EEEEEE")

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        val lineExtend = 24f * dp
        // The radius leaves room for half the stroke plus 24 dp of leader lines and labels inside
        // the smaller side. For example, a 300 by 300 px view at density 1 gives 150 - 7 - 24 =
        // 119.
        val radius = (min(width, height) / 2f) - strokeWidth / 2f - lineExtend

        val left = cx - radius
        val top = cy - radius
        val right = cx + radius
        val bottom = cy + radius
        rect.set(left, top, right, bottom)

        val total = baseSalary + overtimeIncome
        if (total <= 0f) {
            arcPaint.color = colorEmpty
            canvas.drawArc(rect, -90f, 360f, false, arcPaint)
            return
        }

        val baseAngle = baseSalary / total * 360f
        val overtimeAngle = overtimeIncome / total * 360f

        if (baseSalary > 0 && overtimeIncome > 0) {
            // Leave a small gap between the two arcs
            arcPaint.color = colorBase
            // The base arc starts 2 degrees after the top and sweeps 4 degrees short, and the
            // overtime arc starts 2 degrees after the base's full angle, which leaves 4-degree
            // gaps at both joints. With 3000 and 1000, base covers -88 to 178 and overtime covers
            // 182 to 268. Sweeps never fall below 1 degree, so a tiny share stays visible.
            canvas.drawArc(rect, -88f, (baseAngle - 4f).coerceAtLeast(1f), false, arcPaint)
            arcPaint.color = colorOvertime
            canvas.drawArc(
                rect,
                -90f + baseAngle + 2f,
                (overtimeAngle - 4f).coerceAtLeast(1f),
                false,
                arcPaint
            )

            // Labels use the full, ungapped angles so each one sits at the middle of its share.
            drawLabel(canvas, cx, cy, radius, -90f, baseAngle, colorBase, "正班")
            drawLabel(
                canvas, cx, cy, radius, -90f + baseAngle, overtimeAngle, colorOvertime, "加班"
            )
        } else if (baseSalary > 0) {
            arcPaint.color = colorBase
            canvas.drawArc(rect, -90f, 360f, false, arcPaint)

            drawLabel(canvas, cx, cy, radius, -90f, 360f, colorBase, "正班")
        } else {
            arcPaint.color = colorOvertime
            canvas.drawArc(rect, -90f, 360f, false, arcPaint)

            drawLabel(canvas, cx, cy, radius, -90f, 360f, colorOvertime, "加班")
        }
    }

    private fun drawLabel(
        canvas: Canvas,
        cx: Float,
        cy: Float,
        radius: Float,
        startAngle: Float,
        sweep: Float,
        color: Int,
        label: String
    ) {
        // The label sits on the ray through the middle of the arc, and the leader line runs 12 dp
        // outward from the ring's outer edge.
        val midAngle = startAngle + sweep / 2f
        val midRad = Math.toRadians(midAngle.toDouble())

        val outerX = cx + (radius + strokeWidth / 2f) * cos(midRad).toFloat()
        val outerY = cy + (radius + strokeWidth / 2f) * sin(midRad).toFloat()
        val endX = cx + (radius + strokeWidth / 2f + 12f * dp) * cos(midRad).toFloat()
        val endY = cy + (radius + strokeWidth / 2f + 12f * dp) * sin(midRad).toFloat()

        linePaint.color = color
        canvas.drawLine(outerX, outerY, endX, endY, linePaint)

        textPaint.color = color
        // Text on the right half starts just past the end of the line. On the left half it is
        // shifted back by its measured width so it ends before the line. Adding a third of the
        // text size to the baseline roughly centres the text on the line end.
        val textX = if (endX >= cx) endX + 2f * dp else endX - textPaint.measureText(label) - 2f * dp
        val textY = endY + textPaint.textSize / 3f
        canvas.drawText(label, textX, textY, textPaint)
    }

    fun setData(base: Float, overtime: Float) {
        baseSalary = base
        overtimeIncome = overtime
        invalidate()
    }

    fun setData(v15: Float, v20: Float, v30: Float, totalIncome: Float) {
        // Base is the total minus the three overtime parts, clamped at zero; a total of 5000 with
        // 500, 300 and 200 gives a base of 4000 and overtime of 1000.
        baseSalary = totalIncome - v15 - v20 - v30
        if (baseSalary < 0) baseSalary = 0f
        overtimeIncome = v15 + v20 + v30
        invalidate()
    }
}
