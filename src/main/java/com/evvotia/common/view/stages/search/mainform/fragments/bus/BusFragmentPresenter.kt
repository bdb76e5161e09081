/*
 * On first creation, the presenter subscribes to two reactive streams, the passenger list and the
 * current user's info, and copies each successful Resource payload into the matching BusViewModel
 * property. Loading and failure results are ignored, so the view model keeps its previous value.
 * Each stream is subscribed on the io scheduler and delivered on the ui scheduler. An error that
 * ends a stream is logged through ThrowableHelper. Both subscriptions are tied to the presenter's
 * lifetime by disposeOnDestroyWith.
 */
package com.evvotia.common.view.stages.search.mainform.fragments.bus

import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.model.common.BusStandProvider
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper

class BusFragmentPresenter constructor(
    private val schedulersProvider: SchedulersProvider,
    private val userInteractor: UserInteractor,
    private val passengerInteractor: PassengerInteractor,
    private val busStandProvider: BusStandProvider,
    private val analyticsService: AnalyticsService,
): BasePresenter<BaseStateModel, BusViewModel>() {
    override fun onFirstCreate() {
        super.onFirstCreate()
        // Results are delivered on the ui scheduler because the view model's setters call LiveData
        // setValue, which must run on the main thread.
        passengerInteractor.getPassengerLiveData()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Failure -> {}
                    is Resource.Success -> {
                        viewModel.passengers = it.data
                    }
                }
            }, { if (it != null) ThrowableHelper.logError(it, true) })
            .disposeOnDestroyWith(this)

        // The observeOn and subscribeOn calls are in the reverse order from the passenger stream.
        // subscribeOn affects the upstream source wherever it appears, so both streams still fetch
        // on io and deliver on ui.
        userInteractor.getMeInfoDomainEntityLiveData()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Failure -> {}
                    is Resource.Success -> {
                        viewModel.user = it.data
                    }
                }

            }, { ThrowableHelper.logError(it!!, true) })
            .disposeOnDestroyWith(this)
    }
}
