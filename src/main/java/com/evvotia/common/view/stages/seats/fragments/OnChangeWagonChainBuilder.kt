/*
 * Starts a new chain result for a wagon change, holding only the scheme file path, which may be
 * null, and the number of seats per coupe.
 */
package com.evvotia.common.view.stages.seats.fragments

internal object OnChangeWagonChainBuilder : (String?, Int) -> SelectSeatsSchemeFragmentPresenter.ChainResult {
    override fun invoke(svgFilePath: String?,
                        seatsInCoupe: Int): SelectSeatsSchemeFragmentPresenter.ChainResult {
        return SelectSeatsSchemeFragmentPresenter.ChainResult.Builder()
                .svgFilePath(svgFilePath)
                .seatsInCoupe(seatsInCoupe)
                .build()
    }
}
