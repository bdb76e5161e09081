/*
 * Deferred action that smoothly scrolls the search fragment's sScroll back to its top-left origin.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

internal class ScrollToTopAction(
    private val fragment: SearchFragment
): () -> Unit {
    override fun invoke() {
        fragment.binding.sScroll.smoothScrollTo(0, 0)
    }
}
