/*
 * Draws a filled bump that bulges in from the view's right or left edge, labels it with text and a
 * QR icon, and reports touches on it through onIconClicked. onSizeChanged works out every curve
 * point from the view size in left-edge coordinates, then sets the touch rectangle. onDraw
 * rebuilds the path on every frame, and for RIGHT it mirrors each x against the width.
 * setOrientation switches the side, recomputes the rectangle and redraws, so all of these steps
 * share the point fields written in onSizeChanged.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.mobile.chito_paisa.R

import moc.spn.sbil.lellaw.utils.Utils

class ScanCustomView : View {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initView()
    }

    /**
     * These are assigned in the init block below. Each constructor body calls initView only after
     * that block has run, so mPaintText already exists when its font is set.
     */
    private var mPath: Path
    private var mPaint: Paint
    private var mPaintText: Paint
    private var mPaintIcon: Paint

    /**
     * onSizeChanged overwrites both: the radius becomes 12% of the width and valuToSubtract
     * becomes 13% of the height. These starting values only apply before the first layout.
     */
    var CURVE_CIRCLE_RADIUS = 120
    var valuToSubtract = 270
    /**
     * This is subtracted from the vertical offset of the two inner control points, which pulls
     * them toward the tip and makes the bump pointier.
     */
    val makeCurveSharp = 30

    var mFirstCurveStartPoint = Point()
    var mFirstCurveEndPoint = Point()

    var mFirstCurveControlPoint1 = Point()
    var mFirstCurveControlPoint2 = Point()

    var mSecondCurveStartPoint = Point()
    var mSecondCurveEndPoint = Point()

    var mSecondCurveControlPoint1 = Point()
    var mSecondCurveControlPoint2 = Point()
    var mNavigationBarWidth = 0
    var mNavigationBarHeight = 0
    var rectF = RectF()

    init {
        mPath = Path()
        mPaint = Paint()
        mPaintText = Paint()
        mPaintIcon = Paint()

        mPaint.style = Paint.Style.FILL_AND_STROKE
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The default is RIGHT, so the white bump on the right edge is drawn until orLeft or
     * setOrientation changes it.
     */
    private var orientation: Orientation = Orientation.RIGHT

    private fun initView() {

        val myCustomFont = Typeface.createFromAsset(
                context.assets,
                "fonts/poppins_semi_bold.ttf"
        )
        mPaintText.typeface = myCustomFont
        mPaintText.textSize = 30f
    }


    var onIconClicked: (() -> Unit)? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mNavigationBarWidth = width
        mNavigationBarHeight = height
        // Example with a 1000x1000 view: the radius is 120 and valuToSubtract is 130. The first
        // curve starts at y 1000-130-240-40 = 590. The tip is at (150, 870) and the second curve
        // ends at (0, 1150), below the bottom edge.
        CURVE_CIRCLE_RADIUS = width * 12 / 100
        valuToSubtract = height * 13 / 100

        mFirstCurveStartPoint.set(0, mNavigationBarHeight - valuToSubtract - CURVE_CIRCLE_RADIUS * 2 - CURVE_CIRCLE_RADIUS / 3)
        mFirstCurveEndPoint.set((CURVE_CIRCLE_RADIUS + CURVE_CIRCLE_RADIUS / 4), mNavigationBarHeight - valuToSubtract)

        // This shares the same Point object, so the second curve always starts exactly where the
        // first one ends.
        mSecondCurveStartPoint = mFirstCurveEndPoint
        mSecondCurveEndPoint.set(
                0,
                mNavigationBarHeight - valuToSubtract + CURVE_CIRCLE_RADIUS * 2 + CURVE_CIRCLE_RADIUS / 3
        )

        // In the 1000x1000 example the control points come out as (0,740), (150,780), (150,960)
        // and (0,1000). Because both segments keep the same x as their endpoints, the bump joins
        // the edge smoothly.
        mFirstCurveControlPoint1.set(
                mFirstCurveStartPoint.x,
                mFirstCurveStartPoint.y + (CURVE_CIRCLE_RADIUS + CURVE_CIRCLE_RADIUS / 4)
        )
        mFirstCurveControlPoint2.set(
                mFirstCurveEndPoint.x,
                mFirstCurveEndPoint.y - (CURVE_CIRCLE_RADIUS * 2 - makeCurveSharp) + CURVE_CIRCLE_RADIUS
        )

        mSecondCurveControlPoint1.set(
                mSecondCurveStartPoint.x,
                mSecondCurveStartPoint.y + ((CURVE_CIRCLE_RADIUS * 2 - makeCurveSharp)) - CURVE_CIRCLE_RADIUS
        )
        mSecondCurveControlPoint2.set(
                mSecondCurveEndPoint.x,
                mSecondCurveEndPoint.y - (CURVE_CIRCLE_RADIUS + CURVE_CIRCLE_RADIUS / 4)
        )

        // The touch rectangle is computed here from the current orientation; setOrientation()
        // recomputes it for the new orientation.
        clickView(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is reset and rebuilt from the stored points on each draw, so a change of
        // orientation only needs invalidate.
        adjustCurve()
        canvas.drawPath(mPath, mPaint)

        adjustExtra(canvas)
    }


    fun orRight() {

        setOrientation(Orientation.RIGHT)
    }

    fun orLeft() {

        setOrientation(Orientation.LEFT)
    }


    fun getOrientation(): Orientation {
        return orientation
    }

    fun setOrientation(value: Orientation) {

        this.orientation = value
        // Before the first layout, width and height are 0. onSizeChanged computes the rectangle
        // again once the real size is known.
        clickView(width, height)
        invalidate()
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {

        // The callback runs for each MotionEvent whose point lies inside the rectangle, whatever
        // its action. The event is then always passed on to View.onTouchEvent.
        val rectFF = RectF(rectF)
        if (rectFF.contains(event.x, event.y)) {

            Log.d(TAG, "onTouchEvent: inside ")
            this.onIconClicked?.invoke()
        }
        return super.onTouchEvent(event)
    }

    private val TAG = "ScanCustomView"

    private fun clickView(w: Int, h: Int) {



        when (orientation) {

            Orientation.RIGHT -> {


                // In the 1000x1000 example: the left is 1000-150 = 850, which becomes 700 after
                // stretching by the tip-to-edge gap. The top is 870-130 = 740 and the bottom is
                // 2000, so the area covers the tip and the edge below it.
                val leftXCustomBlue: Float =
                        mNavigationBarWidth - mSecondCurveStartPoint.x.toFloat()
                val leftYCustomBlue: Float = mSecondCurveStartPoint.y.toFloat()
                val rightXCustomBlue: Float = w.toFloat()
                val rightYCustomBlue: Float = h.toFloat()

                rectF.set(
                        leftXCustomBlue - (rightXCustomBlue - leftXCustomBlue),
                        leftYCustomBlue - (rightYCustomBlue - leftYCustomBlue),
                        rightXCustomBlue,
                        rightYCustomBlue * 2
                )

            }
            Orientation.LEFT -> {

                // In the 1000x1000 example the left is 150-850 = -700, so the area starts beyond
                // the left edge. Its right side is the tip plus Utils.pxToDp(30).
                val leftXCustomBlue: Float = mSecondCurveStartPoint.x.toFloat()
                val leftYCustomBlue: Float = mSecondCurveStartPoint.y.toFloat()
                val rightXCustomBlue: Float = w.toFloat()
                val rightYCustomBlue: Float = h.toFloat()

                rectF.set(
                        leftXCustomBlue - (rightXCustomBlue - leftXCustomBlue),
                        leftYCustomBlue - (rightYCustomBlue - leftYCustomBlue),
                        leftXCustomBlue + Utils.pxToDp(30),
                        rightYCustomBlue * 2
                )

            }

        }


    }


    private fun adjustExtra(canvas: Canvas) {
        when (orientation) {
            Orientation.RIGHT -> {

                mPaintText.color = Color.WHITE
                // Positions are offset from the mirrored tip. With a 1000-wide view the text
                // starts at x 700 with its baseline at 880, and the icon is drawn at (900, 840).
                val value: Int = mNavigationBarWidth - mSecondCurveStartPoint.x - 150
                canvas.drawText("My QR", value.toFloat(), mSecondCurveStartPoint.y.toFloat() + 10, mPaintText)

                // The drawable is loaded and turned into a bitmap on every draw.
                val drawable = resources.getDrawable(R.drawable.ic_qr)
                val bitmap = drawableToBitmap(drawable)

                val valueLeft: Int = (mNavigationBarWidth - mSecondCurveStartPoint.x + 50)
                val topY: Int = (mSecondCurveStartPoint.y - 30)
                canvas.drawBitmap(bitmap, valueLeft.toFloat(), topY.toFloat(), mPaintIcon)
            }
            Orientation.LEFT -> {

                mPaintText.color = Color.parseColor("#001833")
                // The text starts 24 px right of the tip, and the icon sits 100 px left of it, at
                // (50, 840) in the 1000x1000 example.
                canvas.drawText("Scan QR", (mSecondCurveStartPoint.x + 24).toFloat(), mSecondCurveStartPoint.y.toFloat() + 10, mPaintText)

                val valueLeft: Int = (mSecondCurveStartPoint.x - 100)
                val topY: Int = (mSecondCurveStartPoint.y - 30)


                val drawable = resources.getDrawable(R.drawable.ic_qr_code_white)
                val bitmap = drawableToBitmap(drawable)
                canvas.drawBitmap(bitmap, valueLeft.toFloat(), topY.toFloat(), mPaintIcon)

            }

        }
    }

    private fun adjustCurve() {
        when (orientation) {
            Orientation.RIGHT -> {
                mPaint.color = Color.parseColor("#FFFFFF")
                mPath.reset()

                mPath.moveTo(mNavigationBarWidth.toFloat(), 0f)
                // The first point has x 0, so after mirroring the path runs down the right edge to
                // the start of the bump and then curves inward.
                mPath.lineTo((mNavigationBarWidth - mFirstCurveStartPoint.x).toFloat(), mFirstCurveStartPoint.y.toFloat())

                mPath.cubicTo(
                        (mNavigationBarWidth - mFirstCurveControlPoint1.x).toFloat(),
                        mFirstCurveControlPoint1.y.toFloat(),
                        (mNavigationBarWidth - mFirstCurveControlPoint2.x).toFloat(),
                        mFirstCurveControlPoint2.y.toFloat(),
                        (mNavigationBarWidth - mFirstCurveEndPoint.x).toFloat(),
                        mFirstCurveEndPoint.y.toFloat()
                )

                mPath.cubicTo(
                        (mNavigationBarWidth - mSecondCurveControlPoint1.x).toFloat(),
                        mSecondCurveControlPoint1.y.toFloat(),
                        (mNavigationBarWidth - mSecondCurveControlPoint2.x).toFloat(),
                        mSecondCurveControlPoint2.y.toFloat(),
                        (mNavigationBarWidth - mSecondCurveEndPoint.x).toFloat(),
                        mSecondCurveEndPoint.y.toFloat()
                )

                mPath.lineTo(mNavigationBarWidth.toFloat(), mNavigationBarHeight.toFloat())
                mPath.close()

            }

            Orientation.LEFT -> {
                mPaint.color = Color.parseColor("#434343")
                mPath.reset()

                // This is the same outline as RIGHT without the mirroring: down the left edge, out
                // to the tip, back, then to the bottom-left corner.
                mPath.moveTo(0f, 0f)
                mPath.lineTo((mFirstCurveStartPoint.x).toFloat(), mFirstCurveStartPoint.y.toFloat())

                mPath.cubicTo(
                        (mFirstCurveControlPoint1.x).toFloat(),
                        mFirstCurveControlPoint1.y.toFloat(),
                        (mFirstCurveControlPoint2.x).toFloat(),
                        mFirstCurveControlPoint2.y.toFloat(),
                        (mFirstCurveEndPoint.x).toFloat(),
                        mFirstCurveEndPoint.y.toFloat()
                )

                mPath.cubicTo(
                        (mSecondCurveControlPoint1.x).toFloat(),
                        mSecondCurveControlPoint1.y.toFloat(),
                        (mSecondCurveControlPoint2.x).toFloat(),
                        mSecondCurveControlPoint2.y.toFloat(),
                        (mSecondCurveEndPoint.x).toFloat(),
                        mSecondCurveEndPoint.y.toFloat()
                )

                mPath.lineTo(0f, mNavigationBarHeight.toFloat())
                mPath.close()

            }
        }
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap: Bitmap
        // A BitmapDrawable hands back its own bitmap. Any other drawable is rendered into a new
        // ARGB_8888 bitmap at its intrinsic size.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        // A drawable that reports no intrinsic size, such as a plain color, is drawn into a single
        // pixel.
        bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
