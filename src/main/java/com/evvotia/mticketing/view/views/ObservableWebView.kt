/*
 * WebView that reports each scroll change, and its vertical direction, to an optional listener and
 * exposes the full scrollable content height.
 */
package com.evvotia.mticketing.view.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView : WebView {
    var scrollListener: WebViewScrollListener? = null

    @JvmOverloads
    constructor(context: Context,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Makes the protected computeVerticalScrollRange readable from outside the view.
     */
    val verticalContentSize: Int
        get() {
            return computeVerticalScrollRange()
        }

    /**
     * Returning true tells the input framework this view edits text.
     */
    override fun onCheckIsTextEditor(): Boolean = true

    public override fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(newX, newY, oldX, oldY)
        // When Y is unchanged, neither direction callback fires, but onScroll still runs.
        if(newY > oldY) {
            scrollListener?.onScrollDown()
        } else if (newY < oldY) {
            scrollListener?.onScrollUp()
        }
        scrollListener?.onScroll(newX, newY, oldX, oldY)
    }
}
