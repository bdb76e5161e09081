/*
 * A callable action that smoothly scrolls the search fragment's sScroll view back to its top.
 */
package com.evvotia.mticketing.view.stages.search.mainform.fragments

import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.utils.InterceptingNestedScrollView

internal class ScrollToTopAction(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        // Throws if invoked while the fragment has no view.
        fragment.view!!
            .findViewById<InterceptingNestedScrollView>(R.id.sScroll)
            .smoothScrollTo(0, 0)
    }
}
