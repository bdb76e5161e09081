/*
 * Drives a train-list filter screen for one trip segment: it takes the full and fast-filtered
 * train lists from navigation, asks the filters command for a FilterModel and keeps that model per
 * segment in the view model. Seek bar and check box handlers edit the stored model in place, set
 * its changed flags and the displayed range strings, and set the error-hiding flag. applyFilter
 * recounts the matching trains into the state model. onApplyClicked refuses an empty result,
 * reports to analytics which filters differ from their defaults, and hands the filtered list back
 * through navigation. Results arrive asynchronously through the inner Action1 callbacks, which
 * update state and push it with sendStateModel.
 */
package com.evvotia.common.view.stages.filters.fragments

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.navigation.FiltersNavigationUnit
import com.evvotia.common.view.stages.filters.viewmodel.FiltersViewModel
import org.apache.commons.lang3.SerializationUtils
import rx.functions.Action1

/**
 * Presenter of screen for filtering train list
 */
class FiltersFragmentPresenter(
    private val commandFactory: CommandFactory
) : BasePresenter<FiltersFragmentStateModel, FiltersViewModel>() {

    /**
     * Runs once per presenter; if navigation or its data is absent nothing is loaded, and the seek
     * bar handlers find no filter model and return without changes.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        navigation?.let {
            it.getData(FiltersNavigationUnit(null))?.apply {
                stateModel.fullTrainList = trainList
                stateModel.fastFiltredTrainList = fastFiltredTrainList
                stateModel.segmentId = segmentId
                // Stores null for this segment until OnGetFilterModelSuccess stores the loaded
                // model.
                viewModel.setFilterModelForSegment(stateModel.segmentId, null)
                // Passes the full train list, not the fast-filtered one, together with the
                // filterModel received from navigation.
                commandFactory.filtersCommand.getFilterModel(stateModel.fullTrainList, filterModel, OnGetFilterModelSuccess(), OnGetFilterModelError())
            }
        }
    }


    //    Публичные методы
    fun onArrivalSeekBarChanged(minValue: Int, maxValue: Int) {
        viewModel.getFilterModelForSegment(stateModel.segmentId)?.let {
            // Accepts only a span of at least one unit that lies inside the model's bounds; with
            // bounds 0 and 24, (5, 5) and (-1, 6) are ignored while (5, 6) is applied.
            if (maxValue >= minValue + 1 && minValue >= it.arrivalMin && maxValue <= it.arrivalMax) {
                // A model not yet marked changed sets hideError on any valid move.
                if (!it.isFilterModelChanged) viewModel.hideError = true

                if (it.selectedArrivalMin != minValue) {
                    viewModel.hideError = true
                    it.selectedArrivalMin = minValue
                    // isFilterModelChanged follows whichever bound was written last: moving the
                    // max back to its default sets it false even while the min still differs.
                    if (it.selectedArrivalMin != it.arrivalMin) {
                        it.arrivalMinChanged = true
                        it.isFilterModelChanged = true
                    } else {
                        it.arrivalMinChanged = false
                        it.isFilterModelChanged = false
                    }
                }

                if (it.selectedArrivalMax != maxValue) {
                    viewModel.hideError = true
                    it.selectedArrivalMax = maxValue
                    if (it.selectedArrivalMax != it.arrivalMax) {
                        it.arrivalMaxChanged = true
                        it.isFilterModelChanged = true
                    } else {
                        it.arrivalMaxChanged = false
                        it.isFilterModelChanged = false
                    }
                }

                // Comparing before assigning means only a change in the formatted text sets
                // hideError; both strings come from filtersTimeString of the raw slider values.
                if (stateModel.arrivalFrom != MvpStringFormatter.filtersTimeString(minValue)) viewModel.hideError = true
                stateModel.arrivalFrom = MvpStringFormatter.filtersTimeString(minValue)
                if (stateModel.arrivalTo != MvpStringFormatter.filtersTimeString(maxValue)) viewModel.hideError = true
                stateModel.arrivalTo = MvpStringFormatter.filtersTimeString(maxValue)

                sendStateModel()
                viewModel.setFilterModelForSegment(stateModel.segmentId, it)
            }
        }
    }

    /**
     * Reloads using whatever the view model returns for the segment after it was set to null,
     * rather than the model passed in from navigation.
     */
    fun onCleanClicked() {
        viewModel.setFilterModelForSegment(stateModel.segmentId, null)
        viewModel.hideError = true
        commandFactory.filtersCommand.getFilterModel(stateModel.fullTrainList, viewModel.getFilterModelForSegment(stateModel.segmentId), OnGetFilterModelSuccess(), OnGetFilterModelError())
    }

    /**
     * Same rules as the arrival handler, applied to the departure bounds, flags and strings.
     */
    fun onDepartureSeekBarChanged(minValue: Int, maxValue: Int) {
        viewModel.getFilterModelForSegment(stateModel.segmentId)?.let {
            if (maxValue >= minValue + 1 && minValue >= it.departureMin && maxValue <= it.departureMax) {

                if (!it.isFilterModelChanged) viewModel.hideError = true

                if (it.selectedDepartureMin != minValue) {
                    viewModel.hideError = true
                    it.selectedDepartureMin = minValue
                    if (it.selectedDepartureMin != it.departureMin) {
                        it.departureMinChanged = true
                        it.isFilterModelChanged = true
                    } else {
                        it.departureMinChanged = false
                        it.isFilterModelChanged = false
                    }
                }

                if (it.selectedDepartureMax != maxValue) {
                    viewModel.hideError = true
                    it.selectedDepartureMax = maxValue
                    if (it.selectedDepartureMax != it.departureMax) {
                        it.departureMaxChanged = true
                        it.isFilterModelChanged = true
                    } else {
                        it.departureMaxChanged = false
                        it.isFilterModelChanged = false
                    }
                }

                if (stateModel.departureFrom != MvpStringFormatter.filtersTimeString(minValue)) viewModel.hideError = true
                stateModel.departureFrom = MvpStringFormatter.filtersTimeString(minValue)
                if (stateModel.departureTo != MvpStringFormatter.filtersTimeString(maxValue)) viewModel.hideError = true
                stateModel.departureTo = MvpStringFormatter.filtersTimeString(maxValue)

                sendStateModel()
                viewModel.setFilterModelForSegment(stateModel.segmentId, it)
            }
        }
    }

    /**
     * A changed check state marks the model changed; a type missing from the map reads as null,
     * which differs from both true and false, so its first toggle always counts as a change.
     */
    fun onSeatTypeCheckBoxChecked(type: WagonModel.SeatType, isChecked: Boolean) {
        val filterModelForSegment = viewModel.getFilterModelForSegment(stateModel.segmentId)
        filterModelForSegment?.let {
            if (it.seatTypesCheckState[type] != isChecked) {
                it.seatTypesChanged = true
                it.isFilterModelChanged = true
                viewModel.hideError = true
            }
            it.seatTypesCheckState.put(type, isChecked)
            // seatTypesChanged ends up true only while at least one seat type is checked,
            // overriding the true set above when the last box is cleared; isFilterModelChanged
            // stays true.
            it.seatTypesChanged = it.seatTypesCheckState.values.filter { it }.isNotEmpty()
        }
        // Writes back even when the lookup returned null.
        viewModel.setFilterModelForSegment(stateModel.segmentId, filterModelForSegment)
    }

    /**
     * Same bound checks and flag rules as the arrival handler, applied to travel time.
     */
    fun onTravelTimeSeekBarChanged(minValue: Int, maxValue: Int) {
        viewModel.getFilterModelForSegment(stateModel.segmentId)?.let {
            if (maxValue >= minValue + 1 && minValue >= it.travelTimeMin && maxValue <= it.travelTimeMax) {
                if (!it.isFilterModelChanged) viewModel.hideError = true

                if (it.selectedTravelTimeMin != minValue) {
                    viewModel.hideError = true
                    it.selectedTravelTimeMin = minValue
                    if (it.selectedTravelTimeMin != it.travelTimeMin) {
                        it.travelTimeMinChanged = true
                        it.isFilterModelChanged = true
                    } else {
                        it.travelTimeMinChanged = false
                        it.isFilterModelChanged = false
                    }
                }

                if (it.selectedTravelTimeMax != maxValue) {
                    viewModel.hideError = true
                    it.selectedTravelTimeMax = maxValue
                    if (it.selectedTravelTimeMax != it.travelTimeMax) {
                        it.travelTimeMaxChanged = true
                        it.isFilterModelChanged = true
                    } else {
                        it.travelTimeMaxChanged = false
                        it.isFilterModelChanged = false
                    }
                }

                // The travelTime text holds only the upper bound: a move to (2, 10) stores "10",
                // and the lower bound only affects hideError.
                if (stateModel.travelTime != minValue.toString()) viewModel.hideError = true
                if (stateModel.travelTime != maxValue.toString()) viewModel.hideError = true
                stateModel.travelTime = maxValue.toString()

                sendStateModel()
                viewModel.setFilterModelForSegment(stateModel.segmentId, it)
            }
        }
    }

    /**
     * Same rules as seat types, applied to wagonTypesCheckState and wagonTypesChanged.
     */
    fun onWagonTypeCheckBoxChecked(type: WagonModel.Type, isChecked: Boolean) {
        val filterModelForSegment = viewModel.getFilterModelForSegment(stateModel.segmentId)
        filterModelForSegment?.let {
            if (it.wagonTypesCheckState[type] != isChecked) {
                it.wagonTypesChanged = true
                it.isFilterModelChanged = true
                viewModel.hideError = true
            }
            it.wagonTypesCheckState.put(type, isChecked)
            it.wagonTypesChanged = it.wagonTypesCheckState.values.filter { it }.isNotEmpty()
        }
        viewModel.setFilterModelForSegment(stateModel.segmentId, filterModelForSegment)
    }

    /**
     * Filters the train list with current settings and updates the filtered trains count
     */
    fun applyFilter() {
        // Counts matches for the current settings; OnGetFilteredTrainsSuccess stores the list and
        // updates trainsAmountFiltered, which onApplyClicked checks. The segment argument is the
        // segmentId property, not stateModel.segmentId.
        commandFactory.filtersCommand.getFilteredTrainList(getListToFilter(), viewModel.getFilterModelForSegment(stateModel.segmentId), commandFactory.userSearchParamsService, segmentId, OnGetFilteredTrainsSuccess(), OnGetFilteredTrainsError())
    }

    /**
     * Applies filtering settings
     */
    fun onApplyClicked() {
        // A zero count blocks applying: the error is shown and navigation gets no result. The
        // count is whatever the last initStateModel or filtered-list callback left.
        if (stateModel.trainsAmountFiltered == 0) {
            viewModel.hideError = false
            setError(MTicketingApplication.INSTANCE.getString(R.string.empty_filtered_list_error))
            sendStateModel()
            return
        }

        viewModel.getFilterModelForSegment(stateModel.segmentId)?.let {
            // Analytics runs only when changedFiltersCnt is positive; filterType lists,
            // comma-separated in a fixed order, each group whose selection differs from its
            // default, so changed departure plus a checked wagon type gives "departuretime,
            // cartype". Seat types are not reported.
            if (it.changedFiltersCnt > 0) {
                val params = HashMap<String, Any>()
                var filterType = ""
                if (it.selectedDepartureMin != it.departureMin || it.selectedDepartureMax != it.departureMax) filterType += "departuretime"
                if (it.selectedArrivalMin != it.arrivalMin || it.selectedArrivalMax != it.arrivalMax) {
                    if(filterType.isNotEmpty()) filterType += ", "
                    filterType +="arrivaltime"
                }
                if (it.selectedTravelTimeMin != it.travelTimeMin || it.selectedTravelTimeMax != it.travelTimeMax){
                    if(filterType.isNotEmpty()) filterType += ", "
                    filterType +="traveltime"
                }
                // cartype is added whenever any wagon type is checked, regardless of its initial
                // state.
                if (it.wagonTypesCheckState.values.contains(true)){
                    if(filterType.isNotEmpty()) filterType += ", "
                    filterType +="cartype"
                }
                params.put("filterType", filterType)
                app.analyticsService.trackAppMetricaEvent(R.string.anfilters, params)
            }
            // Filters again rather than reusing stateModel.filtredTrainList; the result goes to
            // SendFilteredTrainsCallback, which sets the navigation result instead of updating the
            // count.
            commandFactory.filtersCommand.getFilteredTrainList(getListToFilter(), it, commandFactory.userSearchParamsService, segmentId, SendFilteredTrainsCallback(), OnGetFilteredTrainsError())
        }
    }

//    Внутренние методы

    private fun getListToFilter(): List<TrainTripModel> {
        // The fast-filtered list is used when non-empty, so filters apply on top of it; a null or
        // empty one falls back to the full list.
        return if (!stateModel.fastFiltredTrainList.isNullOrEmpty()) stateModel.fastFiltredTrainList else stateModel.fullTrainList
    }

    /**
     * Called on every successful model load, from onFirstCreate or onCleanClicked; it replaces the
     * stored model and resets every display string from the model's selected values.
     */
    private fun initStateModel(filterModel: FilterModel) {
        viewModel.setFilterModelForSegment(stateModel.segmentId, filterModel)

        // Only the first model received is kept as the baseline, as a copy, so the in-place edits
        // of the stored model do not reach it. Later reloads, including the one triggered by
        // clean, do not replace it.
        if (stateModel.initialFilterModel == null) stateModel.initialFilterModel = SerializationUtils.clone(filterModel)

        stateModel.departureFrom = MvpStringFormatter.filtersTimeString(filterModel.selectedDepartureMin)
        stateModel.departureTo = MvpStringFormatter.filtersTimeString(filterModel.selectedDepartureMax)
        stateModel.travelTime = filterModel.selectedTravelTimeMax.toString()
        stateModel.arrivalFrom = MvpStringFormatter.filtersTimeString(filterModel.selectedArrivalMin)
        stateModel.arrivalTo = MvpStringFormatter.filtersTimeString(filterModel.selectedArrivalMax)

        stateModel.trainsAmountTotal = stateModel.fullTrainList.size
        // filtredTrainList is not recomputed here; its size is that of the list from the last
        // filtered-list callback.
        stateModel.trainsAmountFiltered = stateModel.filtredTrainList.size
    }

    private fun sendFilteredTrains(filteredTrainList: List<TrainTripModel>) {
        viewModel.getFilterModelForSegment(stateModel.segmentId)?.let {
            // Recomputes the changed flag against the baseline clone through FilterModel's equals,
            // replacing the value the handlers left from the last bound they wrote.
            it.isFilterModelChanged = !it.equals(stateModel.initialFilterModel)
            // The result carries the filtered list, the edited model and stateModel.segmentId; the
            // second argument is null.
            navigation?.setResult(FiltersNavigationUnit(null).apply {
                setFiltersNavigationData(FiltersNavigationUnit.FiltersNavigationData(filteredTrainList, null, it, stateModel.segmentId))
            })
        }
    }

    private fun updateFilteredTrainsCount(filteredTrainList: List<TrainTripModel>) {
        stateModel.trainsAmountFiltered = filteredTrainList.size
        sendStateModel()
    }

//    Callbacks

    inner class OnGetFilterModelSuccess : Action1<FilterModel> {
        /**
         * Stores the model first so the state pushed next holds the new range strings and counts.
         */
        override fun call(filterModel: FilterModel) {
            initStateModel(filterModel)
            sendStateModel()
        }
    }

    inner class OnGetFilterModelError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            // A null throwable leaves the state untouched and nothing is sent.
            throwable?.let {
                this@FiltersFragmentPresenter.setError(it)
                this@FiltersFragmentPresenter.sendStateModel()
            }
        }
    }

    inner class OnGetFilteredTrainsSuccess : Action1<List<TrainTripModel>> {
        override fun call(filteredTrainList: List<TrainTripModel>) {
            // Kept in state so a later initStateModel, after a reload, takes its size as the
            // filtered count.
            stateModel.filtredTrainList = filteredTrainList
            updateFilteredTrainsCount(filteredTrainList)
        }
    }

    inner class OnGetFilteredTrainsError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            // The list is cleared in place even for a null throwable; trainsAmountFiltered keeps
            // its previous value.
            stateModel.filtredTrainList.clear()
            throwable?.let {
                this@FiltersFragmentPresenter.setError(it)
                this@FiltersFragmentPresenter.sendStateModel()
            }
        }
    }

    inner class SendFilteredTrainsCallback : Action1<List<TrainTripModel>> {
        /**
         * Only onApplyClicked passes this callback, so only applying sets a navigation result.
         */
        override fun call(filteredTrainList: List<TrainTripModel>) {
            sendFilteredTrains(filteredTrainList)
        }
    }

}
