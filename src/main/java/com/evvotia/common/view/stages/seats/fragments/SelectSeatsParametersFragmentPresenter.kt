/*
 * Drives the screen where the user picks seat parameters (passenger count, seat range, location,
 * layer, gender, storey) for one segment of a train trip. It keeps the choices in viewModel and
 * pushes them to the view through sendStateModel. onFirstCreate reads navigation data and the
 * stored passages info. filterGenderOptions then fetches SeatsParams, and OnSeatParametersSuccess
 * turns them into gender options and a default seat range. seatParamsChange prunes the shared
 * availableLayers and availableLocations lists in place as choices are made. onNextClicked checks
 * the gender rule and stores the choices, and OnStoreSearchParamsSuccess then opens the next wagon
 * list, the trains list or the passengers screen, all keyed by stateModel.currentSegmentId.
 */
package com.evvotia.common.view.stages.seats.fragments

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.PassageSearchModel
import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.domain.models.SeatsParams.GenderOption
import com.evvotia.common.domain.models.SeatsParams.Layer
import com.evvotia.common.domain.models.SeatsParams.Location
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.PassagesInfoModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonInfoViewModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.domain.models.to50.WagonModel.Type.COUPE
import com.evvotia.common.domain.models.to50.WagonModel.Type.RESERVED
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.wagons.WagonsRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.PassengerPassagesNavigationUnit
import com.evvotia.common.view.navigation.SelectSeatsNavigationUnit
import com.evvotia.common.view.navigation.TrainsNavigationUnit
import com.evvotia.common.view.navigation.WagonsNavigationUnit
import com.evvotia.common.view.stages.seats.viewmodel.SeatsParametersViewModel
import com.evvotia.common.view.utils.WagonOrderByTypesComparator

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.Collections

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Gets its commands, the wagons repository and the Rx schedulers through the constructor;
 * viewModel, stateModel, navigation and app come from BasePresenter.
 */
class SelectSeatsParametersFragmentPresenter(
        private val commandFactory: CommandFactory,
        private val wagonsRepository: WagonsRepository,
        private val schedulersProvider: SchedulersProvider
) : BasePresenter<SelectSeatsParametersFragmentStateModel, SeatsParametersViewModel>() {

    /**
     * Holds the subscription from the latest wagonListOpen call; each call replaces the reference.
     */
    private var trainWagonsDisposable: Disposable? = null

    /**
     * Read anew on every access, so it reflects the search service at the moment the header or
     * analytics ask for it.
     */
    val segmentCount: Int
        get() = commandFactory.userSearchParamsService.getSegmentsCount()

    /**
     * Takes currentSegment from the SelectSeatsNavigationUnit data and passes it, with the base
     * class value as the fallback, to defaultValueIfNull. It also writes
     * stateModel.currentSegmentId, which the other methods read directly, so they rely on this
     * having run first (loadData and onFirstCreate call it).
     */
    override fun getSegmentId(): Int {
        stateModel.currentSegmentId = with(navigation?.getData(SelectSeatsNavigationUnit())?.currentSegment) {
            defaultValueIfNull(this, super.getSegmentId())
        }

        return stateModel.currentSegmentId
    }

    /**
     * Chooses the header suffix: with more than one segment, id 0 gets the before-transfer or
     * "there" string and any other id gets the after-transfer or "back" string, picked by
     * viewModel.isTransfer. With one segment it returns an empty string. Example: segmentCount 2,
     * id 1, isTransfer false gives segment_name_back_bkt.
     */
    private fun getSegmentName(segmentCount: Int): String {
        return MTicketingApplication.INSTANCE.resources.run {
            when {
                segmentCount > 1 -> when (getSegmentId()) {
                    0 -> if (viewModel.isTransfer) {
                        getString(R.string.transfer_wagons_before_transfer)
                    } else {
                        getString(R.string.segment_name_there_bkt)
                    }
                    else -> if (viewModel.isTransfer) {
                        getString(R.string.transfer_wagons_after_transfer)
                    } else {
                        getString(R.string.segment_name_back_bkt)
                    }
                }
                else -> ""
            }!!
        }
    }

    /**
     * Refreshes the flag that decides the next button, treating a null answer as false, then
     * pushes state; onResume calls it.
     */
    private fun checkNextButonTitle() {
        commandFactory.userSearchParamsCommand50.isCurrentSegmentNotLast({ islastSegment ->
            viewModel.isCurrentSegmentNotLast = islastSegment ?: false
            sendStateModel()
        }, stateModel.currentSegmentId)
    }

    /**
     * Hiding a dialog only clears its flag; the view sees the change on the next sendStateModel.
     */
    fun hideLocationDialog() {
        viewModel.isShowLocationDialog = false
    }

    fun hideLayerDialog() {
        viewModel.isShowLayerDialog = false
    }

    /**
     * Refreshes the segment id, then copies the navigation data into viewModel.
     * setDefaultLocatonOptions and setDefaultLayerOptions also call it again whenever
     * viewModel.wagon is still null.
     */
    private fun loadData() {
        getSegmentId()

        // With no navigation data nothing is copied and no state is pushed. The header combines
        // the two formatted city names, the segment suffix and the train line with every dot
        // removed.
        navigation?.getData(SelectSeatsNavigationUnit())?.let { navigationData ->
            navigationData.train?.let { train ->
                viewModel.infoHeaderViewModel = InfoHeaderViewModel(
                        MvpStringFormatter.formatCityCase(train.startCity),
                        MvpStringFormatter.formatCityCase(train.endCity),
                        getSegmentName(segmentCount),
                        MvpStringFormatter.formatTrainNumberNameDateTime(MTicketingApplication.INSTANCE.resources, train).toString()
                                .replace(".", "")
                )
            }

            // The wagon set here is needed later: onNextClicked and OnSeatParametersSuccess
            // dereference it with !!.
            viewModel.wagon = navigationData.wagon
            viewModel.isTransfer = navigationData.isTransfer
            viewModel.transferTrainsModel = navigationData.transferTrainsModel
            viewModel.isPreBooking = navigationData.isPreBooking

            sendStateModel()
        }
    }

    /**
     * Order matters: defaults and passenger ages are set first, then loadData fills in the wagon,
     * so that the seat-parameters callback started from the subscription below can read
     * viewModel.wagon.passages.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.setDefaults()
        viewModel.initPassengersAges(getSegmentId())

        loadData()

        // Asks whether the current segment is not the last one, records the answer in viewModel,
        // then switches to the stored passages info. The work runs on the io scheduler and the
        // result is delivered on the main thread.
        commandFactory.userSearchParamsCommand50.isCurrentSegmentNotLastObservable(stateModel.currentSegmentId)
                .flatMap { islastSegment ->
                    viewModel.postCurrentSegmentNotLast(islastSegment)
                    commandFactory.userSearchParamsCommand50.passagesInfoObservable
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Array<PassagesInfoModel>?> {
                    // With no stored info the screen starts with one passenger, and
                    // passCntBeforeEdit is set to -1, which never equals a real count when
                    // OnStoreSearchParamsSuccess compares them.
                    if (it.isNullOrEmpty()) {
                        viewModel.passCnt = 1
                        viewModel.passCntBeforeEdit = -1

                    } else {
                        // Picks entry 1 of the stored array when the current segment is not the
                        // last, otherwise entry 0. A null entry leaves passCnt at its default.
                        val index = if (viewModel.isCurrentSegmentNotLast) 1 else 0
                        it[index]?.let { passagesInfo ->
                            if (passagesInfo.isPassagesSearch) {
                                // Both isPassagesSearch branches follow one rule. The count comes
                                // from the passages list size when there is no search model,
                                // otherwise from passengersCount. passCnt takes that count only
                                // when it is non-zero and the segment is not 0, and is 1
                                // otherwise. passCntBeforeEdit takes the count, or -1 when it is
                                // zero. Example: segment 1 with 3 passages gives 3 and 3; segment
                                // 0 with 3 passages gives 1 and 3.
                                if (passagesInfo.passageSearchModel == null) {
                                    viewModel.passCnt = if (passagesInfo.passages.size != 0 && stateModel.currentSegmentId != 0) {
                                        passagesInfo.passages.size
                                    } else {
                                        1
                                    }
                                    viewModel.passCntBeforeEdit = if (passagesInfo.passages.size != 0) {
                                        passagesInfo.passages.size
                                    } else {
                                        -1
                                    }
                                } else {
                                    viewModel.passCnt = if (passagesInfo.passageSearchModel.passengersCount != 0 && stateModel.currentSegmentId != 0) {
                                        passagesInfo.passageSearchModel.passengersCount
                                    } else {
                                        1
                                    }
                                    viewModel.passCntBeforeEdit = if (passagesInfo.passageSearchModel.passengersCount != 0) {
                                        passagesInfo.passageSearchModel.passengersCount
                                    } else {
                                        -1
                                    }
                                }
                            } else {
                                if (passagesInfo.passageSearchModel == null) {
                                    viewModel.passCnt = if (passagesInfo.passages.size != 0 && stateModel.currentSegmentId != 0) {
                                        passagesInfo.passages.size
                                    } else {
                                        1
                                    }
                                    viewModel.passCntBeforeEdit = if (passagesInfo.passages.size != 0) {
                                        passagesInfo.passages.size
                                    } else {
                                        -1
                                    }
                                } else {
                                    viewModel.passCnt = if (passagesInfo.passageSearchModel.passengersCount != 0 && stateModel.currentSegmentId != 0) {
                                        passagesInfo.passageSearchModel.passengersCount
                                    } else {
                                        1
                                    }
                                    viewModel.passCntBeforeEdit = if (passagesInfo.passageSearchModel.passengersCount != 0) {
                                        passagesInfo.passageSearchModel.passengersCount
                                    } else {
                                        -1
                                    }
                                }
                            }
                        }
                    }
                    // Fetches seat parameters for the resolved count; the error path below does
                    // not, so seatParams stays unset until a setDefault call starts the fetch.
                    filterGenderOptions(viewModel.passCnt)
                    sendStateModel()
                }, Action1<Throwable> {
                    viewModel.passCnt = 1
                    viewModel.passCntBeforeEdit = -1
                    sendStateModel()
                })
        // Pushes the defaults at once, before the asynchronous result arrives.
        sendStateModel()
    }

    override fun onResume() {
        super.onResume()
        commandFactory.userSearchParamsCommand50.getSelectedTrains({ trains ->
                    val currentTrain = trains[stateModel.currentSegmentId]
                    // The selected train at index currentSegmentId sets the direction type; on
                    // failure the error is only printed.
                    viewModel.trainDirectionType = currentTrain.directionType
                    sendStateModel()
                }) { e -> e.printStackTrace() }

        checkNextButonTitle()
    }

    fun onNextClicked() {
        // Sends analytics asynchronously; it is not ordered with the validation and storing below.
        commandFactory.userSearchParamsCommand50.getSelectedTrains({ trains ->
                    app.seatsAnalyticsService
                            .trackSelectSeatsParameters(trains, viewModel, stateModel, getSegmentId(), segmentCount)
                }) { e -> e.printStackTrace() }

        // A wagon whose services include MF does not accept "any" gender: the error is shown and
        // tracked, and nothing is stored. This line needs viewModel.wagon to be non-null.
        if (viewModel.selectedGenderOption === GenderOption.ANY
                && viewModel.wagon!!.services != null && viewModel.wagon!!.services!!.contains(WagonModel.Service.MF)) {
            setError(app.getString(R.string.seats_params_gender_error))
            app.seatsAnalyticsService
                    .trackError(viewModel.error)
            return
        }

        // Stores one PassagesInfoModel built from the current selections for this segment. The
        // outcome goes to OnStoreSearchParamsSuccess or OnStoreSearchParamsError.
        commandFactory.userSearchParamsCommand50.storePassagesInfo(OnStoreSearchParamsSuccess(), OnStoreSearchParamsError(),
                PassagesInfoModel(PassageSearchModel(viewModel.seatParams,
                        viewModel.selectedRangeMin, viewModel.selectedRangeMax,
                        viewModel.passCnt, viewModel.selectedLocation,
                        viewModel.selectedLayer, viewModel.selectedGenderOption)),
                stateModel.currentSegmentId, IsEditRoute.isEditRoute)
    }

    /**
     * The location list is re-initialised through seatsParametersCommand before seatParamsChange
     * prunes it for a chosen layer.
     */
    fun setDefaultLocatonOptions() {
        if (viewModel.wagon == null) {
            loadData()
        }

        // When seatParams is missing, this only starts the asynchronous fetch; the block below
        // then sees null and skips the re-initialisation for this call.
        if (viewModel.seatParams == null) {
            filterGenderOptions(viewModel.passCnt)
        }

        viewModel.seatParams?.let { seatParams ->
            commandFactory.seatsParametersCommand.initLocationOptions(seatParams, viewModel.wagon, viewModel.passCnt)
        }
    }

    /**
     * Counterpart of setDefaultLocatonOptions for the layer list, which a location choice
     * re-initialises before pruning it.
     */
    fun setDefaultLayerOptions() {
        if (viewModel.wagon == null) {
            loadData()
        }

        // As in setDefaultLocatonOptions, a missing seatParams only starts a fetch, so the layer
        // re-initialisation is skipped this time.
        if (viewModel.seatParams == null) {
            filterGenderOptions(viewModel.passCnt)
        }

        viewModel.seatParams?.let { seatParams ->
            commandFactory.seatsParametersCommand.initLayersOptions(seatParams, viewModel.wagon, viewModel.passCnt)
        }
    }

    /**
     * The position indexes the list shown in the bottom sheet. Each choice re-initialises the
     * other list and then removes the entries that clash with it. The removals change the lists of
     * the shared seatParams object in place, so they last until the next re-initialisation or
     * until a fresh SeatsParams arrives. Nothing happens when seatParams is null.
     */
    fun seatParamsChange(position: Int, type: SeatParamBottomSheet.Type?) {
        viewModel.seatParams?.let { seatParams ->
            when (type) {
                SeatParamBottomSheet.Type.LOCATION -> {
                    setDefaultLayerOptions()
                    when {
                        // An empty list, or a position above its size, falls back to ANYHOW.
                        // Example: three locations at position 1 select availableLocations[1].
                        seatParams.availableLocations.isEmpty() || seatParams.availableLocations.size < position -> viewModel.selectedLocation = Location.ANYHOW
                        else -> viewModel.selectedLocation = seatParams.availableLocations[position]
                    }

                    // если вагон COUPE и выбрали "В одном купе", то убираем все "наверху" и "внизу", кроме одноместных
                    if (viewModel.wagon?.type == COUPE
                            && viewModel.selectedLocation === Location.ONE_COMPARTMENT) {
                        // remove drops only the first matching entry, and does nothing when the
                        // layer is absent.
                        seatParams.availableLayers.remove(Layer.UPPER_3)
                        seatParams.availableLayers.remove(Layer.LOWER_3)
                        seatParams.availableLayers.remove(Layer.UPPER_4)
                        seatParams.availableLayers.remove(Layer.LOWER_4)
                        seatParams.availableLayers.remove(Layer.UPPER_3_LOWER_1)
                        seatParams.availableLayers.remove(Layer.UPPER_1_LOWER_3)
                    }

                    // если вагон RESERVED (плацкарт) и выбрали "В одном отсеке", то убираем все "наверху" и "внизу", кроме одноместных
                    if (viewModel.wagon?.type ?: null == RESERVED) {
                        // The enclosing check parses as (type ?: null) == RESERVED, so a missing
                        // wagon or type skips every reserved-wagon rule.
                        if (viewModel.selectedLocation === Location.ONE_COMPARTMENT) {
                            seatParams.availableLayers.remove(Layer.UPPER_3)
                            seatParams.availableLayers.remove(Layer.LOWER_3)
                            seatParams.availableLayers.remove(Layer.UPPER_4)
                            seatParams.availableLayers.remove(Layer.LOWER_4)
                            seatParams.availableLayers.remove(Layer.UPPER_3_LOWER_1)
                            seatParams.availableLayers.remove(Layer.UPPER_1_LOWER_3)
                        }

                        // если плацкарт и выбрали "Не у бокового окна", то убираем все "наверху" и "внизу", кроме одноместных
                        if (viewModel.selectedLocation === Location.RESERVED_NOT_SIDE) {
                            seatParams.availableLayers.remove(Layer.UPPER_3)
                            seatParams.availableLayers.remove(Layer.LOWER_3)
                        }

                        // если плацкарт и выбрали "В одной секции", то убираем двухместные
                        if (viewModel.selectedLocation === Location.RESERVED_ONE_SECTION) {
                            seatParams.availableLayers.remove(Layer.UPPER_4)
                            seatParams.availableLayers.remove(Layer.LOWER_4)
                        }
                    }
                }
                // Mirrors the LOCATION branch: locations are re-initialised, the layer is chosen
                // with the same fallback (here ANY), and clashing locations are removed.
                SeatParamBottomSheet.Type.LAYER -> {
                    setDefaultLocatonOptions()
                    when {
                        seatParams.availableLayers.isEmpty() || seatParams.availableLayers.size < position -> viewModel.selectedLayer = Layer.ANY
                        else -> viewModel.selectedLayer = seatParams.availableLayers[position]
                    }

                    // если вагон COUPE и выбрали двухместные ("лоурхи", "аперхи", "верх, низ") , то убираем "вокруг стола" из списка местоположения
                    if (viewModel.wagon?.type == COUPE
                            && (viewModel.selectedLayer === Layer.UPPER_3
                                    || viewModel.selectedLayer === Layer.LOWER_3
                                    || viewModel.selectedLayer === Layer.UPPER_4
                                    || viewModel.selectedLayer === Layer.LOWER_4
                                    || viewModel.selectedLayer === Layer.UPPER_3_LOWER_1
                                    || viewModel.selectedLayer === Layer.UPPER_1_LOWER_3)) {
                        seatParams.availableLocations.remove(Location.ONE_COMPARTMENT)
                    }

                    // если вагон RESERVED (плацкарт) и выбрали двухместные ("лоурхи", "аперхи", "верх, низ") , то убираем "вокруг стола" из списка местоположения
                    if (viewModel.wagon?.type ?: null == RESERVED) {
                        // Same elvis-then-equality reading as the location branch: only a RESERVED
                        // type enters here.
                        if (viewModel.selectedLayer === Layer.UPPER_3
                                || viewModel.selectedLayer === Layer.LOWER_3
                                || viewModel.selectedLayer === Layer.UPPER_4
                                || viewModel.selectedLayer === Layer.LOWER_4
                                || viewModel.selectedLayer === Layer.UPPER_3_LOWER_1
                                || viewModel.selectedLayer === Layer.UPPER_1_LOWER_3) {
                            seatParams.availableLocations.remove(Location.ONE_COMPARTMENT)
                        }

                        // если плацкарт двухместные (аперхи или лоурхи) то убираем "Не у бокового окна"
                        if (viewModel.selectedLayer === Layer.UPPER_3 || viewModel.selectedLayer === Layer.LOWER_3) {
                            seatParams.availableLocations.remove(Location.RESERVED_NOT_SIDE)
                        }

                        // если плацкарт двухместные (аперсеки или лоурсеки) то убираем "В одной секции"
                        if (viewModel.selectedLayer === Layer.UPPER_4 || viewModel.selectedLayer === Layer.LOWER_4) {
                            seatParams.availableLocations.remove(Location.RESERVED_ONE_SECTION)
                        }
                    }
                }
                // Gender and storey index straight into their lists with the given position.
                SeatParamBottomSheet.Type.GENDER -> viewModel.selectedGenderOption = seatParams.availableGenderOptions[position]
                SeatParamBottomSheet.Type.STOREY -> viewModel.selectedStorey = seatParams.availableStoreys[position]
                else -> {
                }
            }

            // Every type pushes state once, including null and unhandled types, which change
            // nothing.
            sendStateModel()
        }
    }

    /**
     * Choosing one passenger resets the location to ANYHOW. The seat-parameters fetch follows, and
     * its callback pushes the state.
     */
    fun setPassengersCount(value: Int) {
        viewModel.passCnt = value

        if (value == 1) {
            viewModel.selectedLocation = Location.ANYHOW
        }

        filterGenderOptions(value)
    }

    /**
     * Clearing the flag lets the next seat-parameters result overwrite the range again. The range
     * returns to the whole-wagon bounds, or to 2 and 2 when the range or wholeWagon is missing.
     */
    fun resetRangeSeats() {
        viewModel.seatsRangeSelected = false
        viewModel.seatParams?.let { seatParams ->
            with(seatParams.seatsRange?.wholeWagon) {
                viewModel.selectedRangeMin = this?.min ?: 2
                viewModel.selectedRangeMax = this?.max ?: 2
            }
            sendStateModel()
        }
    }

    /**
     * The layer list is re-initialised first, then the selection goes back to ANY; no state is
     * pushed here.
     */
    fun resetLayer() {
        setDefaultLayerOptions()
        viewModel.selectedLayer = Layer.ANY
    }

    fun resetLocation() {
        setDefaultLocatonOptions()
        viewModel.selectedLocation = Location.ANYHOW
    }

    /**
     * Setting the flag keeps OnSeatParametersSuccess from replacing this manual range with the
     * whole-wagon bounds.
     */
    fun onSeatsRangeSelected(min: Int, max: Int) {
        viewModel.seatsRangeSelected = true
        viewModel.selectedRangeMin = min
        viewModel.selectedRangeMax = max
    }

    fun showGenderDialog() {
        viewModel.isShowGenderDialog = true
    }

    fun showLayerDialog() {
        viewModel.isShowLayerDialog = true
    }

    fun showLocationDialog() {
        viewModel.isShowLocationDialog = true
    }

    fun showStoreyDialog() {
        viewModel.isShowStoreyDialog = true
    }

    fun hideGenderDialog() {
        viewModel.isShowGenderDialog = false
    }

    fun hideStoreyDialog() {
        viewModel.isShowStoreyDialog = false
    }

    /**
     * Builds the wagon info model only once through the command; after that the cached model is
     * simply shown again.
     */
    fun onWagonIfoClick() {
        if (viewModel.wagonInfoViewModel == null) {
            commandFactory.wagonInfoViewModelCommand50.createWagonInfoViewModel(
                    OnWagonInfoViewModelSuccess(), OnWagonInfoViewModelError(),
                    MTicketingApplication.INSTANCE.resources, viewModel.wagon)
        } else {
            viewModel.isCarInfoShown = true
        }
    }

    fun onTariffHelpClicked() {
        viewModel.showTariffHelpDialog = true
    }

    /**
     * Dismissing the tariff help returns the user to the car info view.
     */
    fun onTariffHelpDialogDismissed() {
        viewModel.showTariffHelpDialog = false
        viewModel.isCarInfoShown = true
    }

    /**
     * Collects the types of the previously selected train's wagons, in order and with repeats. It
     * sorts the new result's wagons with WagonOrderByTypesComparator built from them, then opens
     * the wagon list for the current segment with those types and the pre-booking flag.
     * selectedTrain must be non-null.
     */
    private fun onSearchWagonsSuccess(trainResult: TrainTripModel, selectedTrain: TrainTripModel?) {
        val selectedWagons: MutableList<WagonModel.Type?> = ArrayList()
        for (wagon in selectedTrain!!.wagons) {
            selectedWagons.add(wagon.type)
        }
        val allWagons = trainResult.wagons
        Collections.sort(allWagons, WagonOrderByTypesComparator(selectedWagons))
        trainResult.wagons = allWagons
        navigation?.let {
            val wagons = WagonsNavigationUnit().apply {
                setNavigationData(trainResult, stateModel.currentSegmentId, null, selectedWagons, false, false, null, viewModel.isPreBooking)
            }
            it.open(wagons)
        }
    }

    /**
     * passengersCount becomes the threshold for the gender options, while the request sends
     * viewModel.passCnt; every shown caller passes a value equal to passCnt at that moment.
     */
    private fun filterGenderOptions(passengersCount: Int) {
        commandFactory.seatsParametersCommand.getSeatsParameters(OnSeatParametersSuccess(passengersCount), OnSeatParametersError(),
                stateModel.currentSegmentId, IsEditRoute.isEditRoute, viewModel.passCnt)
    }

    /**
     * Stores the fetched model for reuse by onWagonIfoClick and marks the car info as shown.
     */
    inner class OnWagonInfoViewModelSuccess : Action1<WagonInfoViewModel?> {
        override fun call(model: WagonInfoViewModel?) {
            viewModel.isCarInfoShown = true
            viewModel.wagonInfoViewModel = model
        }
    }

    /**
     * Shows and tracks the error, then pushes state.
     */
    inner class OnWagonInfoViewModelError : Action1<Throwable?> {
        override fun call(throwable: Throwable?) {
            setError(throwable!!)
            app.seatsAnalyticsService
                    .trackError(viewModel.error)
            sendStateModel()
        }
    }

    /**
     * Runs after the choices are stored. It asks again whether the segment is not the last, then
     * waits for segmentComplete before choosing where to go.
     */
    inner class OnStoreSearchParamsSuccess() : Action1<Void?> {
        override fun call(aVoid: Void?) {
            val userSearchParamsCommand = commandFactory.userSearchParamsCommand50
            userSearchParamsCommand.isCurrentSegmentNotLast({ isLastSegment ->
                commandFactory.userSearchParamsCommand50.segmentComplete({ complete ->
                    when {
                        // Not-last and a transfer with trains known: the segment id is advanced
                        // first because wagonListOpen and onSearchWagonsSuccess read it, then
                        // wagons load for the second transfer train.
                        isLastSegment!! && viewModel.isTransfer && viewModel.transferTrainsModel != null -> {
                            ++stateModel.currentSegmentId
                            wagonListOpen(viewModel.transferTrainsModel!!.trains!![1])
                        }
                        // Not-last and a passenger count that differs from the one before editing
                        // (including -1) opens the trains list for the next segment. Example:
                        // passCnt 2 against -1 opens segment id + 1; 2 against 2 falls through to
                        // the passengers screen.
                        isLastSegment!! && viewModel.passCnt != viewModel.passCntBeforeEdit -> {
                            navigation?.let {
                                val trains = TrainsNavigationUnit().apply {
                                    setNavigationData(stateModel.currentSegmentId + 1)
                                }
                                it.open(trains)
                            }
                        }
                        else -> {
                            // Otherwise opens the passengers screen with this segment id and the
                            // transfer data, and enables back navigation.
                            navigation?.let {
                                val passengers = PassengerPassagesNavigationUnit().apply {
                                    val passengerData = PassengerPassagesNavigationUnit.PassengerData().apply {
                                        segmentIdAfterEditRoute = stateModel.currentSegmentId
                                        isTransfer = viewModel.isTransfer
                                        transferTrainsModel = viewModel.transferTrainsModel
                                    }
                                    setNavigationData(passengerData)
                                    setBackNavigation(true)
                                }
                                it.open(passengers)
                            }
                        }
                    }
                }, stateModel.currentSegmentId)
            }, stateModel.currentSegmentId)
        }
    }

    /**
     * Store failures are shown, tracked and pushed, and the user stays on this screen.
     */
    inner class OnStoreSearchParamsError : Action1<Throwable?> {
        override fun call(throwable: Throwable?) {
            setError(throwable!!)
            app.seatsAnalyticsService
                    .trackError(viewModel.error)
            sendStateModel()
        }
    }

    fun wagonListOpen(train: TrainTripModel) {
        // Requests the wagons of the given train for the current segment, passing the edit-route
        // flag and its negation plus the pre-booking flag. Work runs on the io scheduler and
        // results arrive on the ui scheduler.
        trainWagonsDisposable = wagonsRepository.trainWagons(stateModel.currentSegmentId, train, null, 1,
                IsEditRoute.isEditRoute, !IsEditRoute.isEditRoute, viewModel.isPreBooking)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(Consumer<Resource<TrainTripModel>?> { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            // Loading only sets the progress flag; no state push happens in any
                            // branch of this handler.
                            viewModel.wagonsInProgress = true
                        }
                        is Resource.Success -> {
                            viewModel.wagonsInProgress = false
                            // On success the wagons are reordered against the given train and the
                            // wagon list opens; the data must be non-null.
                            onSearchWagonsSuccess(resource.data!!, train)
                        }
                        is Resource.Failure -> {
                            viewModel.wagonsInProgress = false
                            // A Failure resource is shown and tracked, while an error from the
                            // stream itself is only logged.
                            setError(resource.exception)
                            app.seatsAnalyticsService
                                    .trackError(viewModel.error)
                        }
                        else -> {
                        }
                    }
                }, Consumer<Throwable> { ThrowableHelper.logError(it, true) })
    }

    /**
     * Builds the gender options from the wagon passages, with countPassagesToSelect as the
     * threshold.
     */
    inner class OnSeatParametersSuccess(private val countPassagesToSelect: Int) : Action1<SeatsParams> {
        override fun call(seat: SeatsParams) {
            val seatsParams = seat!!

            // Gender options are rebuilt only when the parameters ask to display them; otherwise
            // the list arrives unchanged. This path needs viewModel.wagon and its passages to be
            // non-null.
            if (seatsParams.displayGenderOptions) {
                var genderOptionAnyPassengersCount = 0
                var genderOptionMalePassengersCount = 0
                var genderOptionFemalePassengersCount = 0
                var genderOptionMixedPassengersCount = 0

                val passages = viewModel.wagon!!.passages!!
                for (passage in passages) {
                    when (passage.type) {
                        PassageModel.Type.MALE -> {
                            genderOptionMalePassengersCount++
                        }
                        PassageModel.Type.FEMALE -> {
                            genderOptionFemalePassengersCount++
                        }
                        PassageModel.Type.MIXED -> {
                            genderOptionMixedPassengersCount++
                        }
                        PassageModel.Type.ENTIRE -> {
                            genderOptionAnyPassengersCount++
                        }
                        else -> {
                        }
                    }
                }

                val availableGenderOptions = mutableListOf<GenderOption>()
                // Enough ENTIRE passages offers all three genders. Otherwise each gender is
                // offered when its own passage count reaches the threshold. Example: threshold 2
                // with MALE, MALE, FEMALE gives ANY and MALE.
                if (genderOptionAnyPassengersCount >= countPassagesToSelect) {
                    availableGenderOptions.add(GenderOption.MALE)
                    availableGenderOptions.add(GenderOption.FEMALE)
                    availableGenderOptions.add(GenderOption.MIXED)
                } else {
                    if (genderOptionMalePassengersCount >= countPassagesToSelect) {
                        availableGenderOptions.add(GenderOption.MALE)
                    }

                    if (genderOptionFemalePassengersCount >= countPassagesToSelect) {
                        availableGenderOptions.add(GenderOption.FEMALE)
                    }

                    if (genderOptionMixedPassengersCount >= countPassagesToSelect) {
                        availableGenderOptions.add(GenderOption.MIXED)
                    }
                }

                // The list always starts with ANY, followed by the computed options.
                seatsParams.availableGenderOptions.clear()
                seatsParams.availableGenderOptions.add(GenderOption.ANY)
                seatsParams.availableGenderOptions.addAll(availableGenderOptions)
            }

            viewModel.isProgress = false
            // The whole-wagon range is applied only while the user has not picked a range by hand.
            if (seatsParams.seatsRange != null
                    && seatsParams.seatsRange!!.wholeWagon != null
                    && !viewModel.seatsRangeSelected) {
                viewModel.selectedRangeMin = seatsParams.seatsRange!!.wholeWagon.min
                viewModel.selectedRangeMax = seatsParams.seatsRange!!.wholeWagon.max
            }
            // Replaces the whole SeatsParams object, so pruning done earlier by seatParamsChange
            // is replaced by the fresh lists.
            viewModel.seatParams = seatsParams
            sendStateModel()
        }
    }

    /**
     * Clears the progress flag, shows and tracks the error, and leaves seatParams as it was.
     */
    inner class OnSeatParametersError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            viewModel.isProgress = false
            setError(throwable!!)
            app.seatsAnalyticsService
                    .trackError(viewModel.error)
            sendStateModel()
        }
    }
}
