/*
 * Wraps the presenter's electronic-registration handler as a four-argument function value, so view
 * code can hold this callback instead of the presenter.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

class ElRegCheckChangedHandler(private val presenter: NewTicketsPresenter) : (List<Long>, Boolean, Int, Boolean) -> Unit {
    override fun invoke(
        blankIds: List<Long>,
        isChecked: Boolean,
        tabIndex: Int,
        isFromPush: Boolean
    ) {
        // Blank IDs, checked state, tab index and push flag are passed on unchanged and in the
        // same order.
        presenter.onElRegCheckChanged(blankIds, isChecked, tabIndex, isFromPush)
    }
}
