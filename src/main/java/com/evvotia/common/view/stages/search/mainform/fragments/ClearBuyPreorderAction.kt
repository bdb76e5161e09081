/*
 * Deferred action that clears the deep-link preorder id held by the search presenter's view model.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

internal class ClearBuyPreorderAction(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.viewModel.clearBuyPreorderIdFromDeeplink()
    }
}
