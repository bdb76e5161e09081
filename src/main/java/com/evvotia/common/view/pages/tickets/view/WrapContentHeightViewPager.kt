/*
 * Measures every attached page with an unbounded height and hands the tallest result to ViewPager
 * as an exact height. Only pages the pager has already added as children take part.
 */
package com.evvotia.common.view.pages.tickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose wrap_content height is that of its tallest page, so it can sit inside a
 * scrolling parent. An exact or bounded height from the parent is used unchanged.
 */
class WrapContentHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        // Either an unbounded parent or a wrap_content layout height starts the search for the
        // tallest page.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
            || layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            var height = 0
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                // Each page gets the same width spec the pager received, so its height is measured
                // at that width.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                if (child.measuredHeight > height) height = child.measuredHeight
            }
            // With no children the height stays 0, so an empty pager measures 0 tall.
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
