/*
 * Handles a thrown train-search error: it logs the error, stops progress, clears the search
 * params, drops the chosen stations for sides that have a stored city code, nulls both codes and
 * disposes the search.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.utils.ThrowableHelper

internal class SearchClickedErrorCallback(private val searchPresenter: SearchFragmentPresenter): Function1<Throwable, Unit> {

    override fun invoke(th: Throwable) {
        ThrowableHelper.logError(th, true)

        searchPresenter.viewModel.isInProgress = false
        searchPresenter.cleanupSearchParams()
        // The codes are checked before they are reset below; swapping these steps would leave the
        // stations in place.
        if (searchPresenter.stateModel.originCityCode_A != null) {
            searchPresenter.viewModel.originStation = null
        }

        if (searchPresenter.stateModel.destCityCode_A != null) {
            searchPresenter.viewModel.destinationStation = null
        }
        searchPresenter.stateModel.originCityCode_A = null
        searchPresenter.stateModel.destCityCode_A = null

        searchPresenter.disposeTrainSearch()
    }

}
