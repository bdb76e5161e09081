/*
 * Subscribes to a passenger stream and a current-user stream and copies each successful payload
 * into the BusViewModel. Loading and failure states are ignored, so the view model keeps its
 * previous value until a new success arrives. Both chains do their upstream work on the io
 * scheduler and deliver results on the ui scheduler. Each subscription is handed to
 * disposeOnDestroyWith together with this presenter.
 */
package com.evvotia.mticketing.view.stages.search.mainform.fragments.bus

import com.evvotia.mticketing.entity.user.domain.UserDomainEntity
import com.evvotia.mticketing.model.common.BusStandProvider
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith

class BusFragmentPresenter(
    private val schedulersProvider: SchedulersProvider,
    private val userInteractor: UserInteractor,
    private val passengerInteractor: PassengerInteractor,
    private val busStandProvider: BusStandProvider,
) : BasePresenter<BaseStateModel, BusViewModel>() {

    override fun onFirstCreate() {
        super.onFirstCreate()

        passengerInteractor
            .getPassengerLiveData()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                {
                    // Only Success reaches the view model. The assignment happens on the ui
                    // scheduler because the property setter writes a LiveData value.
                    when (it) {
                        is Resource.Loading -> Unit
                        is Resource.Success -> viewModel.passengers = it.data
                        is Resource.Failure -> Unit
                    }
                },
                { e: Throwable? ->
                    if (e != null) ThrowableHelper.logError(e, true)
                },
            )
            .disposeOnDestroyWith(this)

        // subscribeOn takes effect wherever it sits in the chain. This chain therefore still
        // subscribes on io and delivers on ui, even though the two calls are in the opposite order
        // from the chain above.
        userInteractor
            .getMeInfoDomainEntityLiveData()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                {
                    when (it) {
                        is Resource.Loading -> Unit
                        is Resource.Success -> viewModel.user = it.data as UserDomainEntity
                        is Resource.Failure -> Unit
                    }
                },
                { t -> ThrowableHelper.logError(t, true) },
            )
            .disposeOnDestroyWith(this)

    }
}
