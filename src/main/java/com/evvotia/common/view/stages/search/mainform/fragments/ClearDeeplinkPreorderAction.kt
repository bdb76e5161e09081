/*
 * When invoked, it clears the deep-link buy-preorder id in the search presenter's view model,
 * exactly as ClearBuyPreorderAction does.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

internal class ClearDeeplinkPreorderAction(
    private val fragment: SearchFragment
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.viewModel.clearBuyPreorderIdFromDeeplink()
    }
}
