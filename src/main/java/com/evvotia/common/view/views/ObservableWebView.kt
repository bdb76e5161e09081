/*
 * Extends WebView to report scrolling. Each scroll change is classed as down, up or neither by
 * comparing the vertical offsets, and then the raw offsets are passed on to scrollListener.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    WebView(context, attrs, defStyleAttr) {
    var scrollListener: WebViewScrollListener? = null

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        // A purely horizontal scroll, where both vertical offsets are equal, fires neither
        // direction callback but still reaches onScroll.
        if (scrollY > oldScrollY) {
            scrollListener?.onScrollDown()
        } else if (scrollY < oldScrollY) {
            scrollListener?.onScrollUp()
        }
        scrollListener?.onScroll(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    /**
     * Reports this view to the input method framework as a text editor.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    val verticalContentSize: Int
        get() {
            val rangeVert = computeVerticalScrollRange()
            "computeVerticalScrollRange() $rangeVert"
            return computeVerticalScrollRange()
        }
}
