/*
 * Drives the seat-parameters screen for one trip segment, with stateModel.currentSegmentId
 * selecting the segment for nearly every command, stored price and analytics lookup. On first
 * creation it reads the segment id and wagon from navigation, derives a passenger count from the
 * stored passage info, and asks for seat parameters with that count. OnSeatParametersSuccess
 * narrows the gender options to what the wagon's passages can hold and seeds the seat range. User
 * actions change viewModel fields, and most then push them with sendStateModel. onNextClicked
 * sends analytics, checks the gender choice, and stores a PassageSearchModel;
 * OnStoreSearchParamsSuccess then marks the segment complete and navigates.
 */
package com.evvotia.mticketing.view.stages.seats.fragments

import android.content.Context
import android.content.SharedPreferences
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.storage.IsEditRoute
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.PassageSearchModel
import com.evvotia.mticketing.domain.models.SeatsParams
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.domain.models.to50.PassagesInfoModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonInfoViewModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.navigation.PassengerPassagesNavigationUnit
import com.evvotia.mticketing.view.navigation.SelectSeatsNavigationUnit
import com.evvotia.mticketing.view.navigation.TrainsNavigationUnit
import com.evvotia.mticketing.view.stages.seats.viewmodel.SeatsParametersViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Commands and services come from commandFactory; analyticsService receives the Firebase,
 * AppsFlyer and AppMetrica events built here.
 */
class SelectSeatsParametersFragmentPresenter(
    private val commandFactory: CommandFactory,
    private val analyticsService: AnalyticsService
) : BasePresenter<SelectSeatsParametersFragmentStateModel, SeatsParametersViewModel>() {

    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.setDefaults()
        viewModel.initPassengersAges()
        // loadInfo sets stateModel.currentSegmentId, so it must run before the chain below reads
        // that id.
        loadInfo()
        // The chain first asks whether this segment is not the last and posts that flag to the
        // viewModel, then switches to the stored passages info; the work runs on the io scheduler
        // and results arrive on the main thread.
        commandFactory.userSearchParamsCommand50.isCurrentSegmentNotLastObservable(stateModel.currentSegmentId)
            .flatMap { currentSegmentNotLast ->
                viewModel.postCurrentSegmentNotLast(currentSegmentNotLast)
                commandFactory.userSearchParamsCommand50.passagesInfoObservable
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { value: Array<PassagesInfoModel>? ->

                    if (!value.isNullOrEmpty()) {
                        // The entry used depends on the not-last flag: index 1 when this segment
                        // is not the last, otherwise index 0.
                        val data =
                            value[if (viewModel.isCurrentSegmentNotLast) 1 else 0]
                        if (data != null) {
                            // Both isPassagesSearch branches apply the same rule; only the
                            // presence of passageSearchModel decides whether the count comes from
                            // the passages list or from passengersCount.
                            if (data.isPassagesSearch) {
                                if (data.passageSearchModel == null) {
                                    // Earlier passages set the count only for segments after the
                                    // first; segment 0 or an empty list gives 1. Example: 3
                                    // passages on segment 1 gives 3; on segment 0 it gives 1.
                                    val countPassagesToSelect =
                                             if (data.passages.size != 0 && stateModel.currentSegmentId != 0)
                                                data.passages.size else 1
                                    viewModel.passCnt = countPassagesToSelect

                                    // -1 means no earlier count; OnStoreSearchParamsSuccess
                                    // compares this with passCnt to decide whether the passenger
                                    // count changed.
                                    val countPassagesBeforeEssence =
                                        if (data.passages.size != 0) data.passages.size else -1
                                    viewModel.passCntBeforeEdit = countPassagesBeforeEssence
                                }
                                else{
                                    // Example: passengersCount 2 on segment 0 gives passCnt 1 and
                                    // passCntBeforeEdit 2; on segment 1 it gives 2 and 2.
                                    val countPassagesToSelect =
                                        if (data.passageSearchModel.passengersCount != 0 && stateModel.currentSegmentId != 0)
                                            data.passageSearchModel.passengersCount else 1
                                    viewModel.passCnt = countPassagesToSelect

                                    val countPassagesBeforeEssence =
                                        if (data.passageSearchModel.passengersCount != 0) data.passageSearchModel.passengersCount else -1
                                    viewModel.passCntBeforeEdit = countPassagesBeforeEssence
                                }
                            } else {
                                if (data.passageSearchModel == null) {
                                    val countPassagesToSelect =
                                        if (data.passages.size != 0 && stateModel.currentSegmentId != 0)
                                            data.passages.size else 1
                                    viewModel.passCnt = countPassagesToSelect

                                    val countPassagesBeforeEssence =
                                        if (data.passages.size != 0) data.passages.size else -1
                                    viewModel.passCntBeforeEdit = countPassagesBeforeEssence
                                } else{
                                    var countPassagesToSelect =
                                        if (data.passageSearchModel.passengersCount != 0 && stateModel.currentSegmentId != 0)
                                            data.passageSearchModel.passengersCount else 1
                                    viewModel.passCnt = countPassagesToSelect

                                    val countPassagesBeforeEssence =
                                        if (data.passageSearchModel.passengersCount != 0) data.passageSearchModel.passengersCount else -1
                                    viewModel.passCntBeforeEdit = countPassagesBeforeEssence
                                }



                            }
                        }
                    } else {
                        // A null or empty array falls back to one passenger and no earlier count.
                        viewModel.passCnt = 1
                        val countPassagesBeforeEssence = -1
                        viewModel.passCntBeforeEdit = countPassagesBeforeEssence

                    }
                    // Seat parameters are requested for the count just chosen; when the picked
                    // entry is null, passCnt keeps whatever value it already had.
                    filterGenderOptions(viewModel.passCnt)
                    sendStateModel()
                },
                {
                    // On error the defaults are set, but no seat parameters are requested, so
                    // seatParams stays as it was.
                    viewModel.passCnt = 1
                    val countPassagesBeforeEssence = -1
                    viewModel.passCntBeforeEdit = countPassagesBeforeEssence
                    sendStateModel()
                }
            )

        // State is pushed at once, before the asynchronous result above arrives.
        sendStateModel()


    }

    /**
     * Stores whether this segment is not the last, with a null answer treated as false; onResume
     * calls it on every resume.
     */
    private fun checkNextButonTitle() = commandFactory.userSearchParamsCommand50.isCurrentSegmentNotLast({
    viewModel.isCurrentSegmentNotLast = it ?: false
    sendStateModel()
    }, stateModel.currentSegmentId)

    /**
     * Requests seat parameters for this segment and edit-route mode with viewModel.passCnt; both
     * callers set passCnt to countPassagesToSelect first, so the request and the gender filter use
     * the same number.
     */
    private fun filterGenderOptions(countPassagesToSelect: Int) {
        commandFactory.seatsParametersCommand.getSeatsParameters(
            OnSeatParametersSuccess(countPassagesToSelect),
            OnSeatParametersError(),
            stateModel.currentSegmentId,IsEditRoute.isEditRoute(),viewModel.passCnt
        )
    }

    /**
     * Used only to choose the Firebase event in onNextClicked.
     */
    fun getSegmentCount(): Int = commandFactory.userSearchParamsService.segmentsCount

    /**
     * Takes currentSegment from the navigation data, or the base presenter's id when there is
     * none, and also writes the result into stateModel.
     */
    override fun getSegmentId(): Int{
        stateModel.currentSegmentId=  defaultValueIfNull(
            navigation?.getData(SelectSeatsNavigationUnit())?.currentSegment,
            super.getSegmentId()
        )
        return stateModel.currentSegmentId

    }

    fun hideGenderDialog() {
        viewModel.showGenderDialog = false
    }

    fun hideLayerDialog() {
        viewModel.showLayerDialog = false
    }

    fun hideLocationDialog() {
        viewModel.showLocationDialog = false
    }

    fun hideStoreyDialog() {
        viewModel.showStoreyDialog = false
    }

    /**
     * Without navigation data the wagon is not set here, and onNextClicked and
     * OnSeatParametersSuccess both dereference viewModel.wagon with !!.
     */
    private fun loadInfo() {
        getSegmentId()

        navigation?.getData(SelectSeatsNavigationUnit())?.let {
            viewModel.wagon = it.wagon
            sendStateModel()
        }
    }

    /**
     * The selected trains are fetched asynchronously for the AppsFlyer and AppMetrica events;
     * failures are only printed and do not stop the store step below.
     */
    fun onNextClicked() {
        commandFactory.userSearchParamsCommand50.getSelectedTrains(
            {
                trainTripModels ->  trackAppsFlyer(trainTripModels )
                trackAppMetrica(trainTripModels )
            },
            {
                ex ->
                ex.printStackTrace()
            })
        // A single-segment trip sends anselectplace; otherwise segment 0 sends anselectplacethere
        // and any later segment sends anselectplacereturn.
        if (getSegmentCount() == 1) {
            analyticsService.trackFireBaseEvent(R.string.anselectplace)
        } else {
            if (stateModel.currentSegmentId == 0) {
                analyticsService.trackFireBaseEvent(R.string.anselectplacethere)
            } else {
                analyticsService.trackFireBaseEvent(R.string.anselectplacereturn)
            }
        }
        // Choosing ANY gender is rejected when the wagon offers the MF service; nothing is stored
        // in that case.
        if (viewModel.selectedGenderOption == SeatsParams.GenderOption.ANY
            && viewModel.wagon!!.services?.contains(WagonModel.Service.MF) == true
        ) {
            setError(app.getString(R.string.seats_params_gender_error))
        } else {

            // Captures the current screen selections, including the passenger count, as the search
            // model for this segment.
            val passageSearchParams = PassageSearchModel(
                viewModel.seatParams,
                viewModel.selectedRangeMin,
                viewModel.selectedRangeMax,
                viewModel.passCnt,
                viewModel.selectedLocation,
                viewModel.selectedLayer,
                viewModel.selectedGenderOption
            )

            // Navigation happens only in OnStoreSearchParamsSuccess, after the store succeeds.
            commandFactory.userSearchParamsCommand50.storePassagesInfo(
                OnStoreSearchParamsSuccess(),
                OnStoreSearchParamsError(),
                PassagesInfoModel(passageSearchParams),
                stateModel.currentSegmentId,
                IsEditRoute.isEditRoute()
            )
        }
    }

    /**
     * Each resume refreshes the train direction type and the not-last flag for the current
     * segment.
     */
    override fun onResume() {
        super.onResume()
        commandFactory.userSearchParamsCommand50.getSelectedTrains({
            trainTripModels ->
            val trainDirectionType = trainTripModels[stateModel.currentSegmentId].directionType
            viewModel.trainDirectionType = trainDirectionType
            sendStateModel()
        }, {
            ex ->
            ex.printStackTrace()
        })
        checkNextButonTitle()
    }

    /**
     * Setting seatsRangeSelected keeps OnSeatParametersSuccess from replacing the user's range
     * with the whole-wagon range; no state is pushed here.
     */
    fun onSeatsRangeSelected(min: Int, max: Int) {
        viewModel.seatsRangeSelected = true
        viewModel.selectedRangeMin = min
        viewModel.selectedRangeMax = max
    }

    fun onTariffHelpClicked() {
        viewModel.showTariffHelpDialog = true
    }

    /**
     * Closing the tariff help also marks the car info as shown.
     */
    fun onTariffHelpDialogDismissed() {
        viewModel.showTariffHelpDialog = false
        viewModel.carInfoShown = true
    }

    /**
     * The wagon info model is built once and cached by OnWagonInfoViewModelSuccess; later clicks
     * only set carInfoShown.
     */
    fun onWagonIfoClick() {
        if (viewModel.wagonInfoViewModel == null) {
            commandFactory.wagonInfoViewModelCommand50.createWagonInfoViewModel(
                OnWagonInfoViewModelSuccess(),
                OnWagonInfoViewModelError(),
                MTicketingApplication.INSTANCE.resources,
                viewModel.wagon
            )
        } else {
            viewModel.carInfoShown = true
        }
    }

    fun resetLayer() {
        viewModel.selectedLayer = SeatsParams.Layer.ANY
        sendStateModel()
    }

    fun resetLocation() {
        viewModel.selectedLocation = SeatsParams.Location.ANYHOW
    }

    /**
     * Clears the user's range and restores the whole-wagon bounds, using 2 for any bound that is
     * missing; with no seatParams only the flag is cleared.
     */
    fun resetRangeSeats() {
        viewModel.seatsRangeSelected = false
        viewModel.seatParams?.let {
            val rangeMinMax = it.seatsRange?.wholeWagon
            val rangeMin = rangeMinMax?.min ?: 2
            val rangeMax = rangeMinMax?.max ?: 2
            viewModel.selectedRangeMin = rangeMin
            viewModel.selectedRangeMax = rangeMax
            sendStateModel()
        }
    }

    /**
     * position indexes the available list that matches type, so it must be non-null and in range
     * for a non-null type; a null type changes nothing but still pushes state.
     */
    fun seatParamsChange(position: Int?, type: SeatParamBottomSheet.Type?) {
        viewModel.seatParams?.let {
            when (type) {
                SeatParamBottomSheet.Type.LAYER ->
                    viewModel.selectedLayer = it.availableLayers[position!!]
                SeatParamBottomSheet.Type.LOCATION ->
                    viewModel.selectedLocation = it.availableLocations[position!!]
                SeatParamBottomSheet.Type.GENDER ->
                    viewModel.selectedGenderOption = it.availableGenderOptions[position!!]
                SeatParamBottomSheet.Type.STOREY ->
                    viewModel.selectedStorey = it.availableStoreys[position!!]
            }
            sendStateModel()
        }
    }

    /**
     * One passenger forces location back to ANYHOW; the gender options are then rebuilt for the
     * new count.
     */
    fun setPassengersCount(value: Int) {
        viewModel.passCnt = value
        if (value == 1) {
            viewModel.selectedLocation = SeatsParams.Location.ANYHOW
        }
        filterGenderOptions(value)
    }

    fun showGenderDialog() {
        viewModel.showGenderDialog = true
    }

    fun showLayerDialog() {
        viewModel.showLayerDialog = true
    }

    fun showLocationDialog() {
        viewModel.showLocationDialog = true
    }

    fun showStoreyDialog() {
        viewModel.showStoreyDialog = true
    }
    /**
     * The segment is used only when the array has an entry at currentSegmentId. The price is
     * (minPrice + serviceMinPrice) times seatParams.maxSeatsToSelect, not passCnt, truncated to
     * Int: 1500.5 + 200 with 2 seats gives 3401.
     */
    fun trackAppsFlyer(value: Array<TrainTripModel>?)
    {
        val wagon = viewModel.wagon
        var segment: TrainTripModel? = null
        if (value != null && value.size > stateModel.currentSegmentId) {
            segment = value[stateModel.currentSegmentId]
        }

        val params: MutableMap<String, Any?> = HashMap()
        params["af_content_type"] = "ЖД"
        params["af_currency"] = "RUB"

        val passCnt = viewModel.seatParams?.maxSeatsToSelect?:1
        if (wagon != null) {
            val price: Double = wagon.minPrice + wagon.serviceMinPrice

            // The total is saved under PRICE_TUDA for segment 0 and under PRICE_OBRATNO for any
            // other segment.
            val prefs: SharedPreferences? = app.getSharedPreferences("PRICE_BY_SEAT_PARAMS", Context.MODE_PRIVATE)
            if (prefs != null) {
                val PricePref = prefs.edit()
                if (PricePref != null) {
                    if(stateModel.currentSegmentId==0)
                        PricePref.putInt("PRICE_TUDA", (price * passCnt).toInt())
                    else
                        PricePref.putInt("PRICE_OBRATNO", (price * passCnt).toInt())
                    PricePref.apply()
                    PricePref.commit()
                }
            }

            // Spaces are removed from the formatted price before it is sent.
            val totalPriceStr: String? = MvpStringFormatter.priceInt((price * passCnt).toInt())
            params["af_price"] = defaultValueIfNull(totalPriceStr?.replace(" ", ""))
            params["af_class"] = defaultValueIfNull(wagon.displayType)
        }
        if (segment != null) {
            params["af_content_id"] = segment.displayTrainNumber
            params["af_content"] = segment.title
            params["af_date_a"] = segment.startDate
            params["af_date_b"] = segment.endDate
            params["af_destination_a"] = segment.codeFrom
            params["af_destination_b"] = segment.codeTo
        }
        analyticsService.trackAppsFlyer("af_add_to_wishlist", params)
    }
    /**
     * Same computation and preference writes as trackAppsFlyer, but with unprefixed parameter
     * names and the AppMetrica event; both write the same value to the same key.
     */
    fun trackAppMetrica(value: Array<TrainTripModel>?)
    {
        val wagon = viewModel.wagon
        var segment: TrainTripModel? = null
        if (value != null && value.size > stateModel.currentSegmentId) {
            segment = value[stateModel.currentSegmentId]
        }

        val params: MutableMap<String, Any?> = HashMap()
        params["content_type"] = "ЖД"
        params["currency"] = "RUB"

        val passCnt = viewModel.seatParams?.maxSeatsToSelect?:1

        if (wagon != null) {
            val price: Double = wagon.minPrice + wagon.serviceMinPrice
            val prefs: SharedPreferences? = app.getSharedPreferences("PRICE_BY_SEAT_PARAMS", Context.MODE_PRIVATE)

            if (prefs != null) {
                val PricePref = prefs.edit()
                if (PricePref != null) {
                    if(stateModel.currentSegmentId==0)
                        PricePref.putInt("PRICE_TUDA", (price * passCnt).toInt())
                    else
                        PricePref.putInt("PRICE_OBRATNO", (price * passCnt).toInt())
                    PricePref.apply()
                    PricePref.commit()
                }
            }

            val totalPriceStr: String? = MvpStringFormatter.priceInt((price * passCnt).toInt())
            params["price"] = defaultValueIfNull(totalPriceStr?.replace(" ", ""))
            params["class"] = defaultValueIfNull(wagon.displayType)
        }
        if (segment != null) {
            params["content_id"] = segment.displayTrainNumber
            params["content"] = segment.title
            params["date_a"] = segment.startDate
            params["date_b"] = segment.endDate
            params["destination_a"] = segment.codeFrom
            params["destination_b"] = segment.codeTo
        }
        analyticsService.trackAppMetrica("add_to_wishlist", params)
    }
    /**
     * Clears the progress flag and shows the failure of the seat-parameters request.
     */
    inner class OnSeatParametersError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            viewModel.progress = false
            setError(throwable!!)
            sendStateModel()
        }
    }

    /**
     * When gender options are shown, passages are counted by type. If ENTIRE passages can hold the
     * count, all three options are offered; otherwise each option needs its own type count to
     * reach it. ANY is always first. Example: count 2 with 1 entire, 3 male and 1 female passage
     * gives ANY, MALE. Requires viewModel.wagon and its passages to be non-null.
     */
    inner class OnSeatParametersSuccess(private val countPassagesToSelect: Int) : Action1<SeatsParams> {
        override fun call(t: SeatsParams) {
            if (t.displayGenderOptions) {
                var countEntire = 0
                var countMale = 0
                var countFemale = 0
                var countMixed = 0
                for (passageModel in viewModel.wagon!!.passages!!) {
                    when (passageModel.type) {
                        PassageModel.Type.ENTIRE -> countEntire += 1
                        PassageModel.Type.FEMALE -> countFemale += 1
                        PassageModel.Type.MALE -> countMale += 1
                        PassageModel.Type.MIXED -> countMixed += 1
                    }
                }
                val availableGenderOptions = ArrayList<SeatsParams.GenderOption>()
                if (countEntire >= countPassagesToSelect) {
                    availableGenderOptions.add(SeatsParams.GenderOption.MALE)
                    availableGenderOptions.add(SeatsParams.GenderOption.FEMALE)
                    availableGenderOptions.add(SeatsParams.GenderOption.MIXED)
                } else {
                    if (countMale >= countPassagesToSelect) {
                        availableGenderOptions.add(SeatsParams.GenderOption.MALE)
                    }
                    if (countFemale >= countPassagesToSelect) {
                        availableGenderOptions.add(SeatsParams.GenderOption.FEMALE)
                    }
                    if (countMixed >= countPassagesToSelect) {
                        availableGenderOptions.add(SeatsParams.GenderOption.MIXED)
                    }
                }
                t.availableGenderOptions.clear()
                t.availableGenderOptions.add(SeatsParams.GenderOption.ANY)
                t.availableGenderOptions.addAll(availableGenderOptions)
            }

            viewModel.progress = false
            // The whole-wagon range seeds the selection only when the user has not picked a range.
            if (t.seatsRange?.wholeWagon != null) {
                if (!viewModel.seatsRangeSelected) {
                    viewModel.selectedRangeMin = t.seatsRange.wholeWagon.min
                    viewModel.selectedRangeMax = t.seatsRange.wholeWagon.max
                }
            }
            // Stored last, so the viewModel receives the gender list already narrowed above.
            viewModel.seatParams = t
            sendStateModel()
        }
    }

    inner class OnStoreSearchParamsError : Action1<Throwable> {
        override fun call(t: Throwable?) {
            setError(t!!)
            sendStateModel()
        }
    }

    /**
     * Asks whether this segment is not the last, marks it complete, then navigates. It goes to
     * train selection for the next segment when this is not the last segment and passCnt differs
     * from passCntBeforeEdit; otherwise it returns to passenger passages with backNavigation set.
     */
    inner class OnStoreSearchParamsSuccess : Action1<Void> {
        override fun call(void: Void?) {
            commandFactory.userSearchParamsCommand50.isCurrentSegmentNotLast({ isNotLast ->
                commandFactory.userSearchParamsCommand50.segmentComplete(
                    {
                    // Example: segment 0 of two, passCnt 2 and passCntBeforeEdit -1 opens trains
                    // for segment 1; with passCntBeforeEdit 2 it opens passenger passages instead.
                    if (isNotLast && viewModel.passCnt != viewModel.passCntBeforeEdit) {
                        navigation?.open(TrainsNavigationUnit().apply {
                            navigationData = stateModel.currentSegmentId + 1
                        })
                    } else {
                        navigation?.open(PassengerPassagesNavigationUnit().apply {
                            navigationData = PassengerPassagesNavigationUnit.PassengerData().apply {
                                segmentIdAfterEditRoute = stateModel.currentSegmentId
                            }
                            backNavigation = true
                        })
                    }
                    },stateModel.currentSegmentId)
             },stateModel.currentSegmentId)
        }
    }

    inner class OnWagonInfoViewModelError : Action1<Throwable> {
        override fun call(t: Throwable?) {
            setError(t!!)
            sendStateModel()
        }
    }

    /**
     * Caches the built model so later clicks skip rebuilding it; no state is pushed here.
     */
    inner class OnWagonInfoViewModelSuccess : Action1<WagonInfoViewModel> {
        override fun call(t: WagonInfoViewModel?) {
            viewModel.carInfoShown = true
            viewModel.wagonInfoViewModel = t
        }
    }
}
