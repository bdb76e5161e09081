/*
 * Draws page-indicator dots as a RecyclerView item decoration: a horizontally centred row with one
 * inactive dot per adapter item, and the current item's dot repainted in the active color.
 * getItemOffsets reserves room above or below each item unless overRecycler is set, and onDrawOver
 * paints after the children. Both draw helpers and the centring math step by one diameter plus the
 * item padding per dot. The current item comes from the LinearLayoutManager's completely visible
 * positions, and nothing is drawn for another layout manager or for one item or fewer.
 */
package com.evvotia.mticketing.view.views

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DotsIndicatorDecoration(private val radius: Int,
                              padding: Int,
                              private val indicatorHeight: Int,
                              private val indicatorPadding: Int,
                              @ColorInt colorInactive: Int,
                              @ColorInt colorActive: Int,
                              private val onTopOfRecycler: Boolean = false,
                              private val smartVisibility: Boolean = false,
                              private val overRecycler: Boolean = false) : RecyclerView.ItemDecoration() {

    private val inactivePaint = Paint()
    private val activePaint = Paint()
    /**
     * Refreshed from the adapter in both overrides before use.
     */
    private var itemCount = 0
    private val indicatorItemPadding = padding

    init {
        // One density-independent pixel in screen pixels, taken from the system display metrics.
        val strokeWidth = 1 * Resources.getSystem().displayMetrics.density
        inactivePaint.strokeCap = Paint.Cap.ROUND
        inactivePaint.strokeWidth = strokeWidth
        inactivePaint.style = Paint.Style.FILL_AND_STROKE
        inactivePaint.isAntiAlias = true
        inactivePaint.color = colorInactive
        activePaint.strokeCap = Paint.Cap.ROUND
        activePaint.strokeWidth = strokeWidth
        activePaint.style = Paint.Style.FILL_AND_STROKE
        activePaint.isAntiAlias = true
        activePaint.color = colorActive
    }

    private fun drawActiveDot(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int) {
        // width of item indicator including padding
        val itemWidth = (radius * 2).toFloat() + indicatorItemPadding
        // The dot centre is start + radius + position × step; radius 4, padding 8 and position 2
        // give start + 4 + 32.
        val highlightStart = indicatorStartX + radius + itemWidth * highlightPosition
        c.drawCircle(highlightStart, indicatorPosY, radius.toFloat(), activePaint)
    }

    private fun drawInactiveDots(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        // width of item indicator including padding
        val itemWidth = (radius * 2).toFloat() + indicatorItemPadding
        var start = indicatorStartX + radius
        // With itemCount 0 the range 0..-1 is empty and nothing is drawn.
        for (i in 0..itemCount - 1) {
            c.drawCircle(start, indicatorPosY, radius.toFloat(), inactivePaint)
            start += itemWidth
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        itemCount = adapter.itemCount
        // On top only indicatorPadding is reserved. Below, indicatorHeight is reserved even for a
        // single item, where no dots are drawn.
        if (onTopOfRecycler) {
            // With overRecycler no space is reserved, so the dots overlap the items.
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
        if (itemCount <= 1) {
            return
        }

        // center horizontally, calculate width and subtract half from center
        val totalLength = (radius * 2).toFloat() * itemCount
        val paddingBetweenItems = Math.max(0, itemCount - 1).toFloat() * indicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // For width 1080, 5 dots, radius 4 and padding 8, the row is 40 + 32 = 72 wide and starts
        // at (1080 − 72) / 2 = 504.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY: Float
        if (onTopOfRecycler) {
            // On top the centre sits indicatorPadding below the top edge; otherwise it sits half
            // the indicator height plus the padding above the bottom.
            indicatorPosY = indicatorPadding * 1f
        } else {
            indicatorPosY = parent.height - indicatorHeight / 2f - indicatorPadding
        }

        var firstVisibleItemPosition = 0
        var lastVisibleItemPosition = 0
        if (parent.layoutManager is LinearLayoutManager) firstVisibleItemPosition = (parent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        if (parent.layoutManager is LinearLayoutManager) lastVisibleItemPosition = (parent.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

        if (parent.layoutManager is LinearLayoutManager) {
            val firstItem = (parent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // With smartVisibility the dots are hidden when the first and last items are both
            // completely visible, leaving nothing to scroll to.
            if (smartVisibility && firstItem == 0 && lastVisibleItemPosition == itemCount - 1) {
                // All views visible
                return
            }
            drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount)
            var activePosition = firstVisibleItemPosition
            // When no item is completely visible, as when every item is partly clipped, the
            // inactive dots stay without a highlight.
            if (activePosition == RecyclerView.NO_POSITION && lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                return
            }
            // highlight the last item when it is fully visible
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == itemCount - 1) {
                activePosition = lastVisibleItemPosition
            }
            val activeChild = parent.layoutManager!!.findViewByPosition(activePosition)

            if (activeChild == null) {
                return
            }
            // draw the highlight on top
            drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition)
        }
    }
}
