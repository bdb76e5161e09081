/*
 * Presenter for a train filter screen: it takes the train lists, a filter model and a segment id
 * from navigation, asks the filters command to build a filter model, and keeps that model per
 * segment in the view model. Seek-bar and check-box handlers edit the model's selected bounds and
 * change flags and refresh the time strings in the state model. applyFilter only counts matching
 * trains, while onApplyClicked refuses an empty result, logs an analytics event, filters again and
 * returns the list through navigation. onFirstCreate has to run first, because every handler reads
 * segmentId and the lists it fills in.
 */
package com.evvotia.mticketing.view.stages.filters.fragments

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.navigation.FiltersNavigationUnit
import com.evvotia.mticketing.view.stages.filters.viewmodel.FiltersViewModel
import org.apache.commons.lang3.SerializationUtils
import rx.functions.Action1

class FiltersFragmentPresenter(private val commandFactory: CommandFactory) : BasePresenter<FiltersFragmentStateModel, FiltersViewModel>() {
    override fun onFirstCreate() {
        super.onFirstCreate()
        val nav = getNavigation()

        if (nav != null) {
            // An empty FiltersNavigationUnit is passed as the key for reading the data another
            // screen stored; without that data the presenter stays uninitialised.
            val navigationData = nav.getData(FiltersNavigationUnit(null))

            if (navigationData != null) {
                val filterModel = navigationData.filterModel
                stateModel.fullTrainList = navigationData.trainList
                stateModel.fastFiltredTrainList = navigationData.fastFiltredTrainList
                stateModel.segmentId = navigationData.segmentId
                // The segment's model is cleared before the request, so the handlers find no model
                // (their null checks skip them) until OnGetFilterModelSuccess stores the built
                // one.
                viewModel.setFilterModelForSegment(stateModel.segmentId, null) // clear viewmodel
                commandFactory.filtersCommand.getFilterModel(stateModel.fullTrainList, filterModel,
                    OnGetFilterModelSuccess(), OnGetFilterModelError())
            }
        }
    }

    /**
     * Accepts only a range strictly inside the model's limits with min below max: with limits
     * 0..24, (3, 20) passes, while (5, 5) fails because 6 > 5, and (-1, 20) fails the lower limit.
     */
    fun onDepartureSeekBarChanged(minValue: Int, maxValue: Int){
        val filterModel = viewModel.getFilterModelForSegment(stateModel.segmentId)
        if (filterModel != null) {
            if(minValue + 1 > maxValue)
                return
            if(minValue < filterModel.departureMin || maxValue > filterModel.departureMax )
                return

            // An untouched model hides any shown error even when the values below turn out equal
            // to those already selected.
            if(!filterModel.isFilterModelChanged){
                viewModel.hideError = true
            }

            if (filterModel.selectedDepartureMin != minValue) {
                viewModel.hideError = true
                filterModel.selectedDepartureMin = minValue
                // A bound counts as changed only while it differs from its limit; dragging it back
                // to the limit clears the bound's flag and also the model-wide flag.
                if(filterModel.selectedDepartureMin != filterModel.departureMin) {
                    filterModel.isDepartureMinChanged = true
                    filterModel.isFilterModelChanged = true
                }else {
                    filterModel.isDepartureMinChanged = false
                    filterModel.isFilterModelChanged = false
                }
            }

            if (filterModel.selectedDepartureMax != maxValue) {
                viewModel.hideError = true
                filterModel.selectedDepartureMax = maxValue
                if(filterModel.selectedDepartureMax != filterModel.departureMax) {
                    filterModel.isDepartureMaxChanged = true
                    filterModel.isFilterModelChanged = true
                }else {
                    filterModel.isDepartureMaxChanged = false
                    filterModel.isFilterModelChanged = false
                }
            }

            // The formatted time is compared before it is stored, so a move that changes the label
            // hides the error even when the selected values were already equal.
            if(stateModel.departureFrom != MvpStringFormatter.filtersTimeString(minValue)){
                viewModel.hideError = true
            }
            stateModel.departureFrom = MvpStringFormatter.filtersTimeString(minValue)

            if(stateModel.departureTo != MvpStringFormatter.filtersTimeString(maxValue)){
                viewModel.hideError = true
            }
            stateModel.departureTo = MvpStringFormatter.filtersTimeString(maxValue)

            // The state is pushed before the model is written back, so the view shows the new
            // labels at once; the train count is not recomputed here.
            sendStateModel()

            viewModel.setFilterModelForSegment(stateModel.segmentId, filterModel)
        }

    }

    /**
     * Same checks and flag handling as the departure bar, applied to the arrival limits and the
     * arrivalFrom/arrivalTo labels.
     */
    fun onArrivalSeekBarChanged(minValue: Int, maxValue: Int){
        val filterModel = viewModel.getFilterModelForSegment(stateModel.segmentId)
        if (filterModel != null) {
            if(minValue + 1 > maxValue)
                return
            if(minValue < filterModel.arrivalMin || maxValue > filterModel.arrivalMax )
                return

            if(!filterModel.isFilterModelChanged){
                viewModel.hideError = true
            }

            if (filterModel.selectedArrivalMin != minValue) {
                viewModel.hideError = true
                filterModel.selectedArrivalMin = minValue
                if(filterModel.selectedArrivalMin != filterModel.arrivalMin) {
                    filterModel.isArrivalMinChanged = true
                    filterModel.isFilterModelChanged = true
                }else {
                    filterModel.isArrivalMinChanged = false
                    filterModel.isFilterModelChanged = false
                }
            }

            if (filterModel.selectedArrivalMax != maxValue) {
                viewModel.hideError = true
                filterModel.selectedArrivalMax = maxValue
                if(filterModel.selectedArrivalMax != filterModel.arrivalMax) {
                    filterModel.isArrivalMaxChanged = true
                    filterModel.isFilterModelChanged = true
                }else {
                    filterModel.isArrivalMaxChanged = false
                    filterModel.isFilterModelChanged = false
                }
            }

            if(stateModel.arrivalFrom != MvpStringFormatter.filtersTimeString(minValue)){
                viewModel.hideError = true
            }
            stateModel.arrivalFrom = MvpStringFormatter.filtersTimeString(minValue)

            if(stateModel.arrivalTo != MvpStringFormatter.filtersTimeString(maxValue)){
                viewModel.hideError = true
            }
            stateModel.arrivalTo = MvpStringFormatter.filtersTimeString(maxValue)
            sendStateModel()

            viewModel.setFilterModelForSegment(stateModel.segmentId, filterModel)
        }
    }

    /**
     * Same checks as the other bars, but the label is the plain number, not a formatted time.
     */
    fun onTravelTimeSeekBarChanged(minValue: Int, maxValue: Int){
        val filterModel = viewModel.getFilterModelForSegment(stateModel.segmentId)
        if (filterModel != null) {
            if(minValue + 1 > maxValue)
                return
            if(minValue < filterModel.travelTimeMin || maxValue > filterModel.travelTimeMax )
                return

            if(!filterModel.isFilterModelChanged){
                viewModel.hideError = true
            }

            if (filterModel.selectedTravelTimeMin != minValue) {
                viewModel.hideError = true
                filterModel.selectedTravelTimeMin = minValue
                if(filterModel.selectedTravelTimeMin != filterModel.travelTimeMin) {
                    filterModel.isTravelTimeMinChanged = true
                    filterModel.isFilterModelChanged = true
                }else {
                    filterModel.isTravelTimeMinChanged = false
                    filterModel.isFilterModelChanged = false
                }
            }

            if (filterModel.selectedTravelTimeMax != maxValue) {
                viewModel.hideError = true
                filterModel.selectedTravelTimeMax = maxValue
                if(filterModel.selectedTravelTimeMax != filterModel.travelTimeMax) {
                    filterModel.isTravelTimeMaxChanged = true
                    filterModel.isFilterModelChanged = true
                }else {
                    filterModel.isTravelTimeMaxChanged = false
                    filterModel.isFilterModelChanged = false
                }
            }

            // The error is hidden if the shown value differs from either new bound; only the upper
            // bound is then stored.
            if(stateModel.travelTime != minValue.toString()){
                viewModel.hideError = true
            }
            if(stateModel.travelTime != maxValue.toString()){
                viewModel.hideError = true
            }

            // only the upper bound of the travel time is shown
            stateModel.travelTime = maxValue.toString()
            sendStateModel()

            viewModel.setFilterModelForSegment(stateModel.segmentId, filterModel)
        }
    }

    /**
     * After the clear, the command gets whatever the view model now holds for the segment, and
     * OnGetFilterModelSuccess stores the fresh model and recounts the trains.
     */
    fun onCleanClicked(){
        viewModel.setFilterModelForSegment(stateModel.segmentId, null) // clear viewmodel
        viewModel.hideError = true
        commandFactory.filtersCommand.getFilterModel(stateModel.fullTrainList, viewModel.getFilterModelForSegment(stateModel.segmentId),
            OnGetFilterModelSuccess(), OnGetFilterModelError())
    }

    /**
     * A click that matches the stored state changes no flag; otherwise both change flags are
     * raised and the error is hidden.
     */
    fun onWagonTypeCheckBoxChecked(type: WagonModel.Type, isChecked: Boolean){
        val filterModel = viewModel.getFilterModelForSegment(stateModel.segmentId)
        if (filterModel != null) {
            if(filterModel.wagonTypesCheckState[type] != isChecked){
                filterModel.isWagonTypesChanged = true
                filterModel.isFilterModelChanged = true
                viewModel.hideError = true
            }

            filterModel.wagonTypesCheckState[type] = isChecked

            // The wagon-type flag is then recomputed from every check box: it stays true while at
            // least one type is checked, so unchecking the last one clears it, but the model-wide
            // flag set above stays.
            val filteredListOfWagonChecks = filterModel.wagonTypesCheckState.values.filter { it }
            filterModel.isWagonTypesChanged = !filteredListOfWagonChecks.isEmpty()
        }
        viewModel.setFilterModelForSegment(stateModel.segmentId, filterModel)
    }

    /**
     * Works like the wagon-type handler on the seat-type check boxes: the seat-type flag ends true
     * only while some seat type is checked.
     */
    fun onSeatTypeCheckBoxChecked(type: WagonModel.SeatType, isChecked: Boolean){
        val filterModel = viewModel.getFilterModelForSegment(stateModel.segmentId)
        if (filterModel != null) {
            if(filterModel.seatTypesCheckState[type] != isChecked){
                filterModel.isSeatTypesChanged = true
                filterModel.isFilterModelChanged = true
                viewModel.hideError = true
            }

            filterModel.seatTypesCheckState[type] = isChecked

            val filteredListOfSeatCheckFilers = filterModel.seatTypesCheckState.values.filter { it }
            filterModel.isSeatTypesChanged = !filteredListOfSeatCheckFilers.isEmpty()
        }
        viewModel.setFilterModelForSegment(stateModel.segmentId, filterModel)
    }

    /**
     * Only updates trainsAmountFiltered through OnGetFilteredTrainsSuccess; nothing is sent back
     * to the calling screen.
     */
    fun applyFilter(){
        commandFactory.filtersCommand.getFilteredTrainList(getListToFilter(), viewModel.getFilterModelForSegment(stateModel.segmentId),
                    OnGetFilteredTrainsSuccess(), OnGetFilteredTrainsError())
    }

    /**
     * The check uses the count from the last applyFilter run, so the result can only be returned
     * after at least one count. A zero count shows the error and returns without filtering.
     */
    fun onApplyClicked(){
        if(stateModel.trainsAmountFiltered == 0){
            viewModel.hideError = false
            setError(MTicketingApplication.INSTANCE.getString(R.string.empty_filtered_list_error))
            sendStateModel()
            return
        }

        val filterModel = viewModel.getFilterModelForSegment(stateModel.segmentId)

        if(filterModel != null){
            // The analytics parameter joins the changed groups with ", " in a fixed order: with
            // departure bounds moved and one wagon type checked it is "departuretime, cartype".
            // Seat types never appear in it.
            if(filterModel.changedFiltersCnt > 0) {
                var params : MutableMap<String, String> =  HashMap()
                var filterType : String =""
                if (filterModel.selectedDepartureMin != filterModel.departureMin
                        || filterModel.selectedDepartureMax != filterModel.departureMax)
                    filterType += "departuretime"

                if(filterModel.selectedArrivalMin != filterModel.arrivalMin
                        || filterModel.selectedArrivalMax != filterModel.arrivalMax){
                    if(filterType.length > 0)
                        filterType += ", "
                    filterType += "arrivaltime"
                }
                if(filterModel.selectedTravelTimeMin != filterModel.travelTimeMin
                        || filterModel.selectedTravelTimeMax != filterModel.travelTimeMax){
                    if(filterType.length > 0)
                        filterType += ", "
                    filterType += "traveltime"
                }
                if(filterModel.wagonTypesCheckState.containsValue(true)){
                    if(filterType.length > 0)
                        filterType += ", "
                    filterType += "cartype"
                }
                params.put("filterType", filterType)
                MTicketingApplication.INSTANCE.trackFirebaseEvent(MTicketingApplication.getInstance().getString(R.string.anfilters), params)
            }
            // Filters the same list as applyFilter, but the result goes to
            // SendFilteredTrainsCallback, which hands it to the calling screen instead of only
            // counting it.
            commandFactory.filtersCommand.getFilteredTrainList(getListToFilter(), filterModel,
                    SendFilteredTrainsCallback(), OnGetFilteredTrainsError())
        }
    }

    /**
     * Success callback for onApplyClicked; it forwards the filtered trains to sendFilteredTrains.
     */
    inner class SendFilteredTrainsCallback : Action1<List<TrainTripModel>> {
        override fun call(trainModels: List<TrainTripModel>) {
            sendFilteredTrains(trainModels)
        }
    }

    /**
     * The fast-filtered list wins only when it is non-null and non-empty: an empty fast-filtered
     * list falls back to the full list, so filters are never applied to zero trains by accident.
     */
    private fun getListToFilter() : List<TrainTripModel> {
        if (stateModel.fastFiltredTrainList != null && stateModel.fastFiltredTrainList!!.size > 0) {
            return stateModel.fastFiltredTrainList!!
        } else {
            return stateModel.fullTrainList
        }
    }

    /**
     * Nothing is returned when the segment has no model or no navigation is available.
     */
    private fun sendFilteredTrains(trainList: List<TrainTripModel>) {
        val filterModel = viewModel.getFilterModelForSegment(stateModel.segmentId)

        if (filterModel != null) {
            // The returned change flag is recomputed against the baseline from initStateModel, so
            // a model whose selections all match the baseline again is reported as unchanged,
            // whatever the handlers set.
            filterModel.isFilterModelChanged = !filterModel.equals(stateModel.initialFilterModel)
            val nav = getNavigation()
            if (nav != null) {
                // The result carries the filtered trains as its train list and null for the
                // fast-filtered list, together with the model and segment id.
                val unit = FiltersNavigationUnit(null)
                unit.setFiltersNavigationData(FiltersNavigationUnit.FiltersNavigationData(trainList,
                    null, filterModel, stateModel.segmentId))
                nav.setResult(unit)
            }
        }
    }

    /**
     * The count drives onApplyClicked's empty check and is pushed to the view at once.
     */
    private fun updateFilteredTrainsCount(trainList: List<TrainTripModel>) {
        stateModel.trainsAmountFiltered = trainList.size
        sendStateModel()
    }

    /**
     * Fills the labels from the model's selected values, not from its limits, so a model rebuilt
     * from an earlier filter shows that filter's ranges.
     */
    private fun initStateModel(filterModel: FilterModel) {
        viewModel.setFilterModelForSegment(stateModel.segmentId, filterModel)
        // Only the first model received becomes the baseline, as a copy, so the in-place edits of
        // the stored model do not reach it. A later clean also ends up here but keeps the original
        // baseline, so sendFilteredTrains compares against it.
        if (stateModel.initialFilterModel == null)
            stateModel.initialFilterModel = SerializationUtils.clone(filterModel)

        stateModel.departureFrom = MvpStringFormatter.filtersTimeString(filterModel.selectedDepartureMin)
        stateModel.departureTo = MvpStringFormatter.filtersTimeString(filterModel.selectedDepartureMax)

        stateModel.travelTime = filterModel.selectedTravelTimeMax.toString()

        stateModel.arrivalFrom = MvpStringFormatter.filtersTimeString(filterModel.selectedArrivalMin)
        stateModel.arrivalTo = MvpStringFormatter.filtersTimeString(filterModel.selectedArrivalMax)

        // Both counts start at the full list size; applyFilter then replaces the filtered count,
        // which may be smaller when the fast-filtered list is used or a filter is already set.
        stateModel.trainsAmountTotal = stateModel.fullTrainList.size
        stateModel.trainsAmountFiltered = stateModel.trainsAmountTotal
    }

    /**
     * Order matters: the model must be stored before applyFilter reads it back for the segment,
     * and the state is pushed first so the labels appear before the count arrives.
     */
    inner class OnGetFilterModelSuccess : Action1<FilterModel> {
        override fun call(filterModel: FilterModel) {
            initStateModel(filterModel)
            sendStateModel()
            applyFilter()
        }
    }

    /**
     * A null throwable is ignored, so no error and no state update reach the view.
     */
    inner class OnGetFilterModelError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            if (throwable != null){
                setError(throwable)
                sendStateModel()
            }
        }
    }

    /**
     * Success path of applyFilter; the list itself is dropped and only its size is kept.
     */
    inner class OnGetFilteredTrainsSuccess : Action1<List<TrainTripModel>>{
        override fun call(trainModels : List<TrainTripModel>){
            updateFilteredTrainsCount(trainModels)
        }
    }

    /**
     * Shared by applyFilter and onApplyClicked; like OnGetFilterModelError it ignores a null
     * throwable.
     */
    inner class OnGetFilteredTrainsError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            if (throwable != null){
                setError(throwable)
                sendStateModel()
            }
        }
    }

}
