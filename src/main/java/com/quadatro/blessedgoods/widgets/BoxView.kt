/*
 * Draws a roofed 3 by 3 grid of boxes and runs a short animation that highlights a random cell
 * repeatedly before reporting completion. onMeasure derives the cell size from the measured width
 * and fills nine reusable Rects, which onDraw paints after the roof, body and grid lines.
 * startCycle posts a delayed message to BoxHandler, which picks a new cell, invalidates and
 * reposts itself until its count runs out, then calls the listener set by setOnStopListener. reset
 * clears the highlight.
 */
package com.quadatro.blessedgoods.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.quadatro.blessedgoods.R
import java.lang.ref.WeakReference

class BoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mListener: (() -> Unit)? = null
    private val mPaint: Paint = Paint()
    private val mPath: Path = Path()

    private var mBoxWidth = 10F
    private var mTopWidth = 50F
    private val mTopHeight = 60F
    private var mTopDis = 30F

    private val mStrokeWidth = 4F
    private val mMargin = mStrokeWidth / 2

    private var mTopColor = Color.parseColor("#ffe6c5")
    private var mBoxBgColor = Color.parseColor("#e2e2e2")
    private var mBoxSelectColor = Color.parseColor("#fbac0e")

    /**
     * Three rows of three Rects are allocated once and rewritten on every measure, so drawing
     * allocates nothing.
     */
    private val mBoxList = arrayListOf<ArrayList<Rect>>()
    /**
     * Cell index in row-major order, 0 to 8; -1 means no cell is highlighted.
     */
    private var mRandomSelected = -1
    private var mNormalDrawable:Drawable? = null
    private val mHandler: BoxHandler

    init {
        mPaint.isAntiAlias = true
        mNormalDrawable = ResourcesCompat.getDrawable(resources, R.mipmap.ic_box_normal, null)
        mHandler = BoxHandler(this)
        for (i in 0 until 3) {
            mBoxList.add(arrayListOf(Rect(), Rect(), Rect()))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each cell is a third of the width, and the roof's top edge is inset by mTopDis on both
        // sides. A 300 pixel width gives 100 pixel cells and a roof top running from x 30 to 270.
        mBoxWidth = (measuredWidth / 3F)
        mTopWidth = measuredWidth - 2 * mTopDis
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        when (heightMode) {
            // Only an AT_MOST height is replaced; other modes keep the height chosen by
            // super.onMeasure.
            MeasureSpec.AT_MOST -> {
                setMeasuredDimension(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                        (measuredWidth + mTopHeight).toInt(),
                        heightMode
                    )
                )
            }
            else -> {

            }
        }
        for (i in 0 until 3) {
            for (j in 0 until 3) {
                // Each Rect is its cell shrunk by half a stroke on every side. With 100 pixel
                // cells, row 1 column 2 becomes left 202, top 162, right 298, bottom 258.
                mBoxList[i][j].set(
                    (mBoxWidth * j + mMargin).toInt(),
                    (mBoxWidth * i + mTopHeight + mMargin).toInt(),
                    (mBoxWidth * (j + 1) - mMargin).toInt(),
                    (mTopHeight + mBoxWidth * (i + 1) - mMargin).toInt()
                )
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters because later draws cover earlier ones, so the cells are painted last,
        // over the filled body.
        drawBg(canvas)
        drawDividingLine(canvas)
        drawBox(canvas)
    }

    private fun drawBg(canvas: Canvas) {
        mPaint.strokeWidth = 0F
        mPaint.style = Paint.Style.FILL
        mPath.reset()
        // The roof is a trapezoid with its bottom corners at the full body width on y mTopHeight
        // and its top corners inset by mTopDis.
        mPath.moveTo(mMargin, mTopHeight)
        mPath.lineTo(mTopDis, mMargin)
        mPath.lineTo(mTopWidth + mTopDis, mMargin)
        mPath.lineTo(mTopWidth + 2 * mTopDis, mTopHeight)
        mPath.close()
        mPaint.color = mTopColor
        canvas.drawPath(mPath, mPaint)

        // The body is a square three cell widths wide, starting just below the roof.
        mPath.reset()
        mPath.moveTo(mMargin, mTopHeight)
        mPath.lineTo(mBoxWidth * 3 - mMargin, mTopHeight)
        mPath.lineTo(mBoxWidth * 3 - mMargin, mTopHeight + mBoxWidth * 3)
        mPath.lineTo(mMargin, mTopHeight + mBoxWidth * 3)
        mPath.close()
        mPaint.color = mBoxBgColor
        canvas.drawPath(mPath, mPaint)
    }

    private fun drawDividingLine(canvas: Canvas) {
        // The outline and grid are drawn as one stroked path, and offsets of half the stroke width
        // keep the 4 pixel outer lines inside the view.
        mPaint.style = Paint.Style.STROKE

        mPaint.color = Color.BLACK
        mPaint.strokeWidth = mStrokeWidth
        mPath.reset()
        mPath.moveTo(mMargin, mTopHeight)
        mPath.lineTo(mTopDis, mMargin)
        mPath.lineTo(mTopDis + mTopWidth, mMargin)
        mPath.lineTo(mTopWidth + 2 * mTopDis - mMargin, mTopHeight)
        mPath.lineTo(mMargin, mTopHeight)
        mPath.lineTo(mMargin, mTopHeight + mBoxWidth * 3)
        mPath.lineTo(mBoxWidth * 3 - mMargin, mTopHeight + mBoxWidth * 3)
        mPath.lineTo(mBoxWidth * 3 - mMargin, mTopHeight)
        // Two horizontal and two vertical lines split the body at the cell boundaries, and each
        // moveTo starts a separate segment.
        mPath.moveTo(mMargin, mTopHeight + mBoxWidth)
        mPath.lineTo(mBoxWidth * 3 - mMargin, mTopHeight + mBoxWidth)
        mPath.moveTo(mMargin, mTopHeight + mBoxWidth * 2)
        mPath.lineTo(mBoxWidth * 3 - mMargin, mTopHeight + mBoxWidth * 2)
        mPath.moveTo(mBoxWidth, mTopHeight)
        mPath.lineTo(mBoxWidth, mTopHeight + mBoxWidth * 3)
        mPath.moveTo(mBoxWidth * 2, mTopHeight)
        mPath.lineTo(mBoxWidth * 2, mTopHeight + mBoxWidth * 3)
        canvas.drawPath(mPath, mPaint)
    }

    private fun drawBox(canvas: Canvas) {
        mPaint.color = mBoxSelectColor
        mPaint.style = Paint.Style.FILL
        for (i in 0 until 3) {
            for (j in 0 until 3) {
                val rect = mBoxList[i][j]
                // Only the selected cell is filled with the select color. All others get the
                // normal drawable, which is skipped if it failed to load.
                if (i * 3 + j == mRandomSelected) {
                    canvas.drawRect(rect, mPaint)
                } else {
                    mNormalDrawable?.let {
                        it.bounds = rect
                        it.draw(canvas)
                    }
                }
            }
        }
    }

    fun startCycle() {
        // The first highlight appears 150 ms after the call, and 100 is the tag that handleMessage
        // checks.
        mHandler.sendMessageDelayed(Message.obtain().also {
            it.what = 100
        }, 150)
    }

    fun reset() {
        mRandomSelected = -1
        invalidate()
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnStopListener(listener: () -> Unit) {
        mListener = listener
    }

    private fun onStop() {
        mListener?.invoke()
    }

    /**
     * The handler is bound to the looper of the thread that builds the view and throws if that
     * thread has none. It holds the view through a WeakReference so the view can be collected
     * while messages are pending; once the view is gone, the message is ignored and the chain
     * stops.
     */
    class BoxHandler(boxView: BoxView) : Handler(Looper.myLooper()!!) {
        /**
         * The count is shared across cycles and set back to 1 only when a cycle finishes.
         */
        private var count = 1
        private val maxCount = 20
        private val reference = WeakReference<BoxView>(boxView)

        override fun handleMessage(msg: Message) {
            val boxView = reference.get()
            if (msg.what == 100 && boxView != null) {
                boxView.mRandomSelected = (0..8).random()
                boxView.invalidate()
                // Starting at 1 each cycle, this gives 21 highlights about 150 ms apart, roughly 3.1 s,
                // before onStop.
                if (count <= maxCount) {
                    // Counting up and posting a copy of the current message schedules the next
                    // highlight; the message being handled is still in dispatch and cannot be sent
                    // again itself.
                    count++
                    sendMessageDelayed(Message.obtain(msg), 150)
                } else {
                    // Resetting before onStop lets the next startCycle run a full cycle again.
                    count = 1
                    boxView.onStop()
                }
            }
        }
    }
}
