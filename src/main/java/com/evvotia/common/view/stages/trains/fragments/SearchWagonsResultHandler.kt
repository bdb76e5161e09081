/*
 * Maps each Resource from a wagon search onto TrainsFragmentPresenter: Success goes to
 * onSearchWagonsSuccess together with the train and wagon captured when the handler was built, and
 * Failure goes to onSearchWagonError with its exception.
 */
package com.evvotia.common.view.stages.trains.fragments

import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.model.common.Resource

import kotlin.jvm.internal.Lambda

/**
 * wagon may be null; its type then reaches the presenter as null, and pre-booking falls back as
 * described in invoke.
 */
internal class SearchWagonsResultHandler(
    private val presenter: TrainsFragmentPresenter,
    private val train: TrainTripModel,
    private val wagon: WagonModel?
) : Lambda<Unit>(1), (Resource<TrainTripModel>) -> Unit {

    override fun invoke(resource: Resource<TrainTripModel>) {
        // Loading is ignored. Pre-booking comes from the clicked wagon if one is given, then from
        // the client setting, and is false otherwise.
        when (resource) {
            is Resource.Loading -> {}
            is Resource.Success -> presenter.onSearchWagonsSuccess(
                resource.data!!,
                train,
                wagon?.type,
                wagon?.isPreBooking ?: presenter.clientSettingsRepository?.addServicePreorder ?: false
            )
            is Resource.Failure -> presenter.onSearchWagonError(resource.exception)
        }
    }
}
