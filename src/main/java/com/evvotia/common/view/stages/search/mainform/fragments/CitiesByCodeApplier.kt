/*
 * Applies a looked-up pair of cities to the presenter's view model, then sets up stations and
 * sends the state model. The pair is read as (origin, destination), or swapped when backRoute is
 * set, and in that case the presenter's back-route flag is cleared. The cities are assigned first,
 * so the optional multi-station checks receive the values just stored.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import android.util.Pair

import com.evvotia.common.domain.models.CityModel

internal class CitiesByCodeApplier(
    private val backRoute: Boolean,
    private val presenter: SearchFragmentPresenter,
    private val checkMultiStation: Boolean
) : (Pair<CityModel?, CityModel?>) -> Unit {

    override fun invoke(pair: Pair<CityModel?, CityModel?>) {
        if (!backRoute) {
            presenter.viewModel.originCity = pair.first
            presenter.viewModel.destinationCity = pair.second
        } else {
            presenter.viewModel.originCity =
                pair.second
            presenter.viewModel.destinationCity =
                pair.first
            presenter.clearRouteBackFlag()
        }

        if (checkMultiStation) {
            // Null cities are skipped; the Boolean argument is false for the origin and true for
            // the destination.
            presenter.viewModel.originCity?.let { presenter.checkMultiStation(it , false) }
            presenter.viewModel.destinationCity?.let { presenter.checkMultiStation(it, true) }
        }

        presenter.setupStations()
        presenter.sendStateModel()
    }

}
