/*
 * Callback contract for raw scroll offsets plus separate up and down events.
 */
package com.evvotia.mticketing.view.views

interface WebViewScrollListener {
    fun onScroll(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    fun onScrollUp()
    fun onScrollDown()
}
