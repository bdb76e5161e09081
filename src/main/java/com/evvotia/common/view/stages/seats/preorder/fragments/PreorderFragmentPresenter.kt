/*
 * Drives the preorder form. On first creation it copies the wagon and train that navigation hands
 * over into PreorderViewModel, and it builds the info header from that train. onNextClicked packs
 * the chosen seat parameters and passenger count into a PassagesInfoModel and stores it for the
 * current segment. The two inner callbacks receive the result. On success the segment is marked
 * complete and the passenger screen is opened; on failure the error goes to setError.
 */
package com.evvotia.common.view.stages.seats.preorder.fragments

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.PassageSearchModel
import com.evvotia.common.domain.models.to50.PassagesInfoModel
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.navigation.PassengerPassagesNavigationUnit
import com.evvotia.common.view.navigation.PreorderNavigationUnit
import com.evvotia.common.view.stages.seats.preorder.viewmodel.PreorderViewModel
import rx.functions.Action1

class PreorderFragmentPresenter(private val commandFactory: CommandFactory) :
    BasePresenter<BaseStateModel, PreorderViewModel>() {

    /**
     * This runs only when navigation carries PreorderNavigationUnit data. The wagon is copied
     * whenever that data is present, but the header and train are set only when the data has a
     * train.
     */
    override fun onFirstCreate() {
        navigation?.getData(PreorderNavigationUnit())?.run {
            viewModel.wagon = wagon
            train?.let { train ->
                viewModel.apply {
                    // The header's last field is the formatted train number, name and date-time,
                    // with every period stripped out by replace.
                    infoHeaderViewModel =
                        InfoHeaderViewModel(
                            MvpStringFormatter.formatCityCase(train.startCity),
                            MvpStringFormatter.formatCityCase(train.endCity),
                            "",
                            MvpStringFormatter.formatTrainNumberNameDateTime(
                                MTicketingApplication.INSTANCE.resources,
                                train
                            )
                                .toString()
                                .replace(".", "")
                        )
                    viewModel.train = train
                }
            }
        }
    }

    /**
     * Seated places take precedence: a nonzero sedentaryPlaces is the count on its own, and
     * otherwise the any, lower and upper counts are summed. For example, sedentary 0, any 1, down
     * 2 and up 1 gives 4, while sedentary 3 gives 3 whatever the others hold.
     */
    private fun getPassCount(): Int {
        return if (viewModel.sedentaryPlaces != 0) {
            viewModel.sedentaryPlaces
        } else {
            viewModel.anyPlacesCount + viewModel.downPlaces + viewModel.upPlaces
        }
    }

    fun onNextClicked() {
        commandFactory.userSearchParamsCommand50.storePassagesInfo(
            OnStoreSearchParamsSuccess(),
            OnStoreSearchParamsError(),
            PassagesInfoModel(
                PassageSearchModel(
                    viewModel.seatParams,
                    getPassCount(),
                    viewModel.selectedLocation,
                    viewModel.selectedStorey,
                    viewModel.downPlaces,
                    viewModel.upPlaces
                )
            ),
            stateModel.currentSegmentId,
            IsEditRoute.isEditRoute
        )
    }

    inner class OnStoreSearchParamsSuccess : Action1<Void> {
        override fun call(aVoid: Void?) {
            // Segment completion is requested only after storing has succeeded. Its callback
            // ignores its argument and opens the passenger screen with the current segment id and
            // isPreBooking set, with back navigation enabled.
            commandFactory.userSearchParamsCommand50.segmentComplete(
                { v ->
                    navigation?.run {
                        open(
                            PassengerPassagesNavigationUnit().also {
                                val segmentId = stateModel.currentSegmentId
                                it.setNavigationData(
                                    PassengerPassagesNavigationUnit.PassengerData().apply {
                                        segmentIdAfterEditRoute = segmentId
                                        isPreBooking = true
                                    })
                                it.setBackNavigation(true)
                            }
                        )
                    }
                },
                stateModel.currentSegmentId
            )
        }
    }

    inner class OnStoreSearchParamsError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            setError(throwable!!)
        }
    }
}
