/*
 * Draws a dashboard card background: a diagonal gradient fill, ten faint white circles picked at
 * random from a size-based set, and a white strip along the bottom edge. onMeasure sizes the view
 * from the offered width. onSizeChanged then records the final size and rebuilds the circle set.
 * onDraw paints in a fixed order using that stored size, and because circle positions depend only
 * on width they are rebuilt and reshuffled on every size change.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.mobile.chito_paisa.R

class DashCardBackground : View {

    var paint: Paint = Paint()
    /**
     * Holds the canvas of the current onDraw call so that createMultipleCircle can draw on it,
     * which is why onDraw assigns it before drawing any circles.
     */
    var mCanvas: Canvas = Canvas()
    /**
     * Width and height are set in onSizeChanged and stay 0 until the first layout; both feed the
     * gradient end point and the bottom strip.
     */
    var width: Float = 0.toFloat()
    var height: Float = 0.toFloat()
    var smallPaint: Paint = Paint()
    var dashCircleList: ArrayList<DashCircle> = ArrayList()
    private val TAG = "DashCardBackground"
    var rectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var radius =80F
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        smallPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mCanvas = canvas
        val color = ContextCompat.getColor(context, R.color.color_primary)
        val colorSecond = ContextCompat.getColor(context, R.color.color_accent)

        // The gradient runs from the fixed point (800,100) to the bottom-right corner, from the
        // accent colour at the start to the primary colour at the end, and CLAMP repeats the end
        // colours beyond those points.
        paint.shader = LinearGradient(800f, 100f, width, height, colorSecond, color, Shader.TileMode.CLAMP)
        rectPaint.color = Color.WHITE
        canvas.drawPaint(paint)
        createMultipleCircle()

        // A 60-pixel white round rect is drawn first, then a 30-pixel plain rect over its lower
        // half that covers the bottom rounded corners, so only the strip's top corners show
        // rounding.
        canvas.drawRoundRect(0.toFloat(),height - 60,width, height,radius,radius,rectPaint)
        canvas.drawRect(0.toFloat(),height-30,width, height,rectPaint)

    }

    fun createMultipleCircle() {
        smallPaint.color = Color.WHITE
        // Alpha is set after the colour because setting the colour also resets alpha; 30 out of
        // 255 keeps the circles faint.
        smallPaint.alpha = 30
        // Only the first 10 of the 17 shuffled circles are drawn, so each size change shows a
        // different subset.
        dashCircleList.take(10).forEach {
            drawCircle(mCanvas, it.x, it.y, it.radius)
        }

    }

    private fun drawCircle(canvas: Canvas, x: Float, y: Float, size: Float) {
        canvas.drawCircle(x, y, size, smallPaint)
        postInvalidate()

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)


        this.width = w.toFloat()
        this.height = h.toFloat()

        createDashCircleList()
    }

    private fun createDashCircleList() {
        dashCircleList.clear()
        // Both coordinates scale with width: for a width of 1080 this first circle sits at x 880,
        // y 432, with radius 60.
        dashCircleList.add(DashCircle(width - 200, width / 2.5f, 60f))
        dashCircleList.add(DashCircle(width - 270, width / 2.8f, 65f))
        dashCircleList.add(DashCircle(width / 1.6f, width / 2.8f, 30f))
        dashCircleList.add(DashCircle(width / 1.6f, width / 4.9f, 40f))
        dashCircleList.add(DashCircle(width - 160, width / 4.3f, 50f))
        dashCircleList.add(DashCircle(width - 230, width / 4.8f, 55f))

        dashCircleList.add(DashCircle(width / 1.6f, width / 1.8f, 70f))
        dashCircleList.add(DashCircle(width / 1.5f, width / 1.65f, 70f))

        dashCircleList.add(DashCircle(width - 80, width / 2f, 40f))
        dashCircleList.add(DashCircle(width - 150, width / 1.55f, 80f))
        dashCircleList.add(DashCircle(width - 50, width / 1.55f, 80f))


        dashCircleList.add(DashCircle(width - 120, width / 10f, 30f))
        dashCircleList.add(DashCircle(width / 2, width / 10f, 50f))
        dashCircleList.add(DashCircle(width / 2 + 80, width / 10f, 60f))
        dashCircleList.add(DashCircle(width - 180, width / 10f - 30, 60f))

        dashCircleList.add(DashCircle(width - 40, width / 3, 50f))
        dashCircleList.add(DashCircle(width - 40, width / 3.8f, 60f))
        dashCircleList.shuffle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        // The default height is half the offered width plus 120, so a width of 1080 gives 660. It
        // is taken from the width spec, so it only changes when the height spec is EXACTLY, or
        // AT_MOST with a smaller limit.
        var height = MeasureSpec.getSize(widthMeasureSpec) / 2 + 120



        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        Log.d(TAG, "onMeasure: $measuredHeight")
        when (widthMode) {
            MeasureSpec.EXACTLY -> width = widthSize
            MeasureSpec.AT_MOST -> width = Math.min(width, widthSize)
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> height = heightSize
            MeasureSpec.AT_MOST -> height = Math.min(height, heightSize)
        }
        Log.d(TAG, "onMeasure height width : $width , $height")
        setMeasuredDimension(width, height)
    }

    data class DashCircle(
        var x: Float,
        var y: Float,
        var radius: Float
    )
}
