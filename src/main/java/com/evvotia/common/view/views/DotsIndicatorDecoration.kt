/*
 * Draws a row of page dots over a RecyclerView and reserves room for it. The row shows one dot per
 * adapter item, with one dot filled in for the current page. getItemOffsets adds space above or
 * below the items, unless overRecycler is set. onDrawOver centres the row and draws all dots with
 * the inactive paint. It then paints the active dot on top, at the position picked from the
 * LinearLayoutManager's completely visible items. Both callbacks refresh the shared itemCount from
 * the adapter, so the row follows dataset changes on the next layout or draw.
 */
package com.evvotia.common.view.views

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DotsIndicatorDecoration(
    private val radius: Int,
    padding: Int,
    private val indicatorHeight: Int,
    private val indicatorPadding: Int,
    colorInactive: Int,
    colorActive: Int,
    private val onTopOfRecycler: Boolean = false,
    private val smartVisibility: Boolean = false,
    private val overRecycler: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * The 1dp stroke uses FILL_AND_STROKE, so each dot looks about half a stroke wider than
     * radius. Round caps and anti-aliasing keep the edge smooth.
     */
    private val inactivePaint = Paint().apply {
        val strokeWidth = 1 * Resources.getSystem().displayMetrics.density
        setStrokeCap(Paint.Cap.ROUND)
        setStrokeWidth(strokeWidth)
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        color = colorInactive
    }

    private val activePaint = Paint().apply {
        val strokeWidth = 1 * Resources.getSystem().displayMetrics.density
        setStrokeCap(Paint.Cap.ROUND)
        setStrokeWidth(strokeWidth)
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        color = colorActive
    }

    private val indicatorItemPadding = padding
    private var itemCount: Int = 0

    /**
     * The centre x is the row start plus one radius plus one dot pitch per position. For example,
     * with start 180, radius 4, padding 8 and position 1, the centre is 180 + 4 + 16 = 200.
     */
    private fun drawActiveDot(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int) {
        // Draw active page
        c.drawCircle(
            indicatorStartX + radius + (radius * 2 + indicatorItemPadding) * highlightPosition,
            indicatorPosY,
            radius.toFloat(),
            activePaint
        )
    }

    /**
     * The itemCount parameter shadows the field of the same name. Centres step by the pitch from
     * the first centre, so with start 180, radius 4 and padding 8 they fall at 184, 200, 216 and
     * so on.
     */
    private fun drawInactiveDots(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        // width of item indicator including padding
        val itemWidth = (radius * 2 + indicatorItemPadding).toFloat()
        var start = indicatorStartX + radius
        for (i in 0 until itemCount) {
            c.drawCircle(start, indicatorPosY, radius.toFloat(), inactivePaint)
            start += itemWidth
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        itemCount = adapter.itemCount

        // A single item still gets indicatorHeight below it but no indicatorPadding. When the row
        // sits on top, a single item gets no space at all.
        if (onTopOfRecycler) {
            if (!overRecycler) {
                outRect.top = if (itemCount > 1) indicatorPadding else 0
            }
        } else {
            if (!overRecycler) {
                outRect.bottom = if (itemCount > 1) indicatorHeight + indicatorPadding else indicatorHeight
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter ?: return
        itemCount = adapter.itemCount
        // no indicator for a single item
        if (itemCount <= 1) {
            return
        }

        // center horizontally, calculate width and subtract half from center
        val totalLength = itemCount * (2 * radius).toFloat()
        val paddingBetweenItems = Math.max(0, itemCount - 1) * indicatorItemPadding.toFloat()
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // For example, 3 items with radius 4 and padding 8 give 24 + 16 = 40 px; in a 400 px wide
        // parent the row starts at 180.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = if (onTopOfRecycler) {
            indicatorPadding.toFloat() * 1f
        } else {
            parent.height - indicatorHeight / 2f - indicatorPadding
        }

        // The offsets are already computed, but nothing is drawn unless the layout manager is a
        // LinearLayoutManager.
        if (parent.layoutManager !is LinearLayoutManager) {
            return
        }
        var lmFirst = (parent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val lmLast = (parent.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        val lmAnyFirst =  (parent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

        // With smartVisibility, the row is hidden only when the first and last adapter items are
        // both completely visible at once.
        if (smartVisibility && (lmAnyFirst==0) && lmLast == itemCount-1) {
            // all items are fully visible, the indicator is not needed
            return
        } else {
            drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount)
            if (lmFirst == -1 && lmLast == -1) {
                return // didn't find any completely visible items, don't draw indicator
            }
            // When the final item is fully visible it takes priority over the first visible one,
            // so the last dot can be lit at the end of the list.
            if (lmLast != -1 && lmLast == itemCount - 1) {
                // to make last dot light again
                lmFirst = lmLast
            }
            // If no attached view exists at the chosen position (for example, -1), only the
            // inactive dots remain.
            parent.layoutManager?.findViewByPosition(lmFirst) ?: return
            drawActiveDot(c, indicatorStartX, indicatorPosY, lmFirst)
        }
    }

}
