/*
 * A callback contract for raw scroll positions and the scroll direction.
 */
package com.evvotia.common.view.views

interface WebViewScrollListener {

    fun onScroll(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)

    fun onScrollUp()

    fun onScrollDown()
}
