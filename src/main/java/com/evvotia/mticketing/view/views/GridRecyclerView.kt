/*
 * RecyclerView restricted to GridLayoutManager that fills in GridLayoutAnimationController
 * parameters, so layout animations can stagger children by row and column. The per-position table
 * spannedRows is kept between calls within an animation run and reused while the item count stays
 * the same.
 */
package com.evvotia.mticketing.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    private var spannedRows: IntArray? = null

    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        // Outside edit mode any other manager throws; in edit mode the call is ignored, so no
        // manager is set.
        if (!isInEditMode && layout !is GridLayoutManager) {
            throw ClassCastException("You should only use a GridLayoutManager with GridRecyclerView.")
        } else if (!isInEditMode) {
            super.setLayoutManager(layout)
        }
    }

    override fun attachLayoutAnimationParameters(child: View, params: ViewGroup.LayoutParams, index: Int, count: Int) {
        val layoutManager = this.layoutManager
        if (adapter != null && layoutManager is GridLayoutManager) {

            // Built at the start of each run, and rebuilt whenever the item count changes.
            if (spannedRows == null || index == 0 || spannedRows!!.size != count) {
                spannedRows = IntArray(count)
                var spaceCnt = 0
                // Walking from the end, each entry is 1 plus the number of items at or after it
                // with span size above 1; for span sizes 1, 2, 1 the table is 2, 2, 1.
                for (i in (0..count - 1).reversed()) {
                    if (layoutManager.spanSizeLookup.getSpanSize(i) > 1) {
                        spaceCnt++
                    }
                    spannedRows!![i] = spaceCnt + 1
                }
            }

            val spaceIndex = spannedRows!!

            val animationParams = (params.layoutAnimationParameters as? GridLayoutAnimationController.AnimationParameters)
                    ?: GridLayoutAnimationController.AnimationParameters().also { params.layoutAnimationParameters = it }

            animationParams.count = count
            animationParams.index = index
            animationParams.columnsCount = layoutManager.spanCount
            animationParams.rowsCount = count / layoutManager.spanCount

            // With 6 items, 3 columns and no wide items, index 0 gives inverted 5, column 0, row
            // 0, and index 5 gives inverted 0, column 2, row 1.
            val invertedIndex = count - spaceIndex[index] - index
            animationParams.column = animationParams.columnsCount - spaceIndex[index] - (invertedIndex % animationParams.columnsCount)
            animationParams.row = animationParams.rowsCount - spaceIndex[index] - (invertedIndex / animationParams.columnsCount)
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }
}
