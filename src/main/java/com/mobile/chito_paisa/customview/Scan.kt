/*
 * A stroked, anti-aliased view that draws a cubic curve between two points taken from a coordinate
 * array. onSizeChanged fills that array with fixed values. onDraw then records the current size,
 * adds the curve to the path and strokes the path. Values passed to setHeight and setWidth are
 * overwritten by the real view size on every draw.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class Scan : View {

    /**
     * Holds flattened x,y pairs, and renderLiner reads only the first four entries.
     */
    private var points: Array<Float>? = null
    private var paint: Paint = Paint()
    private var path: Path = Path()
    private var viewHeight: Float = 0.0F
    private var viewWidth: Float = 0.0F

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }


    fun getScanHeight(): Float = viewHeight

    fun setHeight(height: Float) {
        viewHeight = height
    }

    fun getScanWidth(): Float = viewWidth

    fun setWidth(width: Float) {
        viewWidth = width
    }

    private fun initView(context: Context) {

        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        viewHeight = getHeight().toFloat()
        viewWidth = getWidth().toFloat()

        // Relies on onSizeChanged having filled points, which happens during layout before the
        // first draw.
        renderLiner(canvas, points!!, paint)
        canvas.drawPath(path, paint)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        points = arrayOf(0F, 0F, 100F, 100F, 500F, 500F, 800F, 800F)
    }


    /**
     * With pts starting 0,0,100,100, the curve runs from (0,0) to (100,100) with control points
     * (50,0) and (50,100), so it leaves and arrives horizontally.
     */
    private fun renderLiner(canvas: Canvas, pts: Array<Float>, paint: Paint) {


        /*
         *  nothing to render if the path collapses to a single point
         *
         *  */
        if (pts.size == 4) {
            if (pts[0] == pts[2] && pts[1] == pts[3]) {
                return
            }
        }

        path.moveTo(pts[0], pts[1])

        path.cubicTo(
            (pts[0] + pts[2]) / 2,
            pts[1],
            (pts[0] + pts[2]) / 2,
            pts[3],
            pts[2],
            pts[3]
        )
    }
}
