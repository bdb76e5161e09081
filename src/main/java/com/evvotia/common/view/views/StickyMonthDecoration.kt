package com.evvotia.common.view.views

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R

/**
 * Keeps the month of the first visible items drawn at the start of the list, on the month line
 * (tvMonth) that every cell leaves blank, so the day below it still reads; the next header pushes
 * it out as it arrives. The month is the label of the adapter's own row for the header position,
 * bound once and redrawn until the list lays out again.
 */
class StickyMonthDecoration(
    recyclerView: RecyclerView,
    private val isHeader: (position: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private var headerPosition = RecyclerView.NO_POSITION
    private var headerView: View? = null

    init {
        // A new layout may bring other data, so the header is bound again on the next draw.
        recyclerView.doOnEachNextLayout { headerPosition = RecyclerView.NO_POSITION }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val first = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(first)
        if (firstPosition == RecyclerView.NO_POSITION) return
        val position = (firstPosition downTo 0).firstOrNull { isHeader(it) } ?: return
        val header = getHeaderView(parent, position) as? ViewGroup ?: return
        val month = header.findViewById<View>(R.id.tvMonth) ?: return
        val bounds = Rect(0, 0, month.width, month.height)
        header.offsetDescendantRectToMyCoords(month, bounds)
        val horizontal = parent.layoutManager?.canScrollHorizontally() ?: false

        // The following header pushes this one out of the way.
        var offset = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition > position && isHeader(childPosition)) {
                val edge = if (horizontal) child.left else child.top
                val end = if (horizontal) bounds.right else bounds.bottom
                if (edge in 1 until end) offset = edge - end
                break
            }
        }
        c.save()
        if (horizontal) c.translate(offset.toFloat(), 0f) else c.translate(0f, offset.toFloat())
        c.translate(bounds.left.toFloat(), bounds.top.toFloat())
        month.draw(c)
        c.restore()
    }

    private fun getHeaderView(parent: RecyclerView, position: Int): View? {
        if (position == headerPosition) return headerView
        val adapter = parent.adapter ?: return null
        if (position >= adapter.itemCount) return null
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val view = holder.itemView
        val params = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val widthSpec = ViewGroup.getChildMeasureSpec(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            parent.paddingLeft + parent.paddingRight, params.width
        )
        val heightSpec = ViewGroup.getChildMeasureSpec(
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY),
            parent.paddingTop + parent.paddingBottom, params.height
        )
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The month is drawn alone, at its own width, which may exceed its cell's.
        view.findViewById<View>(R.id.tvMonth)?.run {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }
        headerPosition = position
        headerView = view
        return view
    }
}

/**
 * The listener is never removed, so action runs on every layout change for the view's lifetime.
 */
fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
}
