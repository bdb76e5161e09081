/*
 * Writes the maximum passage count onto a chain result so that it can run as one step of a chain.
 */
package com.evvotia.common.view.stages.seats.fragments

internal object LoadDataMaxPassagesCount : (Int, SelectSeatsSchemeFragmentPresenter.ChainResult) -> SelectSeatsSchemeFragmentPresenter.ChainResult {
    override fun invoke(maxPassageCount: Int,
                        chainResult: SelectSeatsSchemeFragmentPresenter.ChainResult): SelectSeatsSchemeFragmentPresenter.ChainResult {
        // Changes the instance that was passed in and returns that same object, not a copy.
        chainResult.maxPassagesCount = maxPassageCount
        return chainResult
    }
}
