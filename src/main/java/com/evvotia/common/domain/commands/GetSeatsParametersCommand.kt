/*
 * Builds the seat-filter options for the selected wagon of a route segment. On the io scheduler it
 * reads the chosen trip and wagon from UserSearchParamsService, fills one SeatsParams through the
 * init steps in a fixed order, and delivers it, or any thrown error, on the Android main thread.
 * Each step mutates and returns the same SeatsParams object. The range is always set first, and
 * Sapsan and Allegro wagons stop right after it. Location, storey, layer and gender choices depend
 * on wagon type, seat count, the two-storey flag, services and passages.
 */
package com.evvotia.common.domain.commands

import com.evvotia.common.data.services.common.to50.WagonSeatsRangeService
import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.data.services.validation.to50.ISeatsValidationService
import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class GetSeatsParametersCommand (
        private val userSearchParamsService: UserSearchParamsService,
        private val mSeatsValidationService: ISeatsValidationService,
        private val wagonSeatsRangeService: WagonSeatsRangeService
) {
    /**
     * maxSeatsToSelect is how many seats the user picks and drives which location and layer
     * combinations are offered. An exception inside the callable, such as a null wagon at the
     * brand check, goes to onError rather than to the caller.
     */
    fun getSeatsParameters(onNext: Action1<SeatsParams>?, onError: Action1<Throwable>?, currentSegment: Int, isEditRoute: Boolean, maxSeatsToSelect: Int) {
        val observable: Observable<SeatsParams> = Observable.fromCallable {
            userSearchParamsService.getTrainSearchParams(currentSegment, isEditRoute)
            val selectedTripSchedule: TrainTripModel? = userSearchParamsService.getSelectedTrainTrip(currentSegment, isEditRoute)
            val selectedWagon: WagonModel? = userSearchParamsService.getSelectedWagon(currentSegment, isEditRoute)
            var params = SeatsParams()
            params.maxSeatsToSelect = maxSeatsToSelect
            params = initRangeOptions(params, selectedTripSchedule, selectedWagon)

            //Sapsan and Allegro
            if(selectedWagon!!.brand == WagonModel.Brand.SAPSAN || selectedWagon.brand == WagonModel.Brand.ALLEGRO) {
                //don't need to filter seats by location
                return@fromCallable params
            }

            params = initLocationOptions(params, selectedWagon, maxSeatsToSelect)

            params = initStoreyOptions(params, selectedWagon)

            params = initLayersOptions(params, selectedWagon, maxSeatsToSelect)

            params = initGenderOptions(params, selectedWagon)
            return@fromCallable params
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError)
    }

    private fun initRangeOptions(params: SeatsParams, selectedTripSchedule: TrainTripModel?, selectedWagon: WagonModel?): SeatsParams {
        params.seatsRange = wagonSeatsRangeService.getSeatsRange(selectedTripSchedule, selectedWagon)
        // The range control is shown only when WagonSeatsRangeService returned a range for this
        // trip and wagon.
        params.displayRange = params.seatsRange != null
        return params
    }

    /**
     * Clears and refills availableLocations; wagon must be non-null or the first check throws.
     * RESERVED with 5 or 6 seats gives ANYHOW and RESERVED_ONE_SECTION. RESERVED or COACH with 2
     * seats gives ANYHOW, RESERVED_NOT_SIDE, ONE_COMPARTMENT and RESERVED_ONE_SECTION. COACH with
     * 1 seat gives ANYHOW and RESERVED_NOT_SIDE. Any other type with 2 seats, LUX included, gives
     * ANYHOW and ONE_COMPARTMENT.
     */
    fun initLocationOptions(params: SeatsParams, wagon: WagonModel?, maxSeats: Int): SeatsParams {
        params.availableLocations.clear()

        if(wagon!!.type == WagonModel.Type.SEDENTARY || wagon.type == WagonModel.Type.UNRESOLVED) {
            params.displayLocations = false
            return params
        }

        // Only RESERVED and COACH count as needing seats together; for every other type a single
        // seat needs no location choice.
        val isTogetherNecessary = wagon.type == WagonModel.Type.RESERVED || wagon.type == WagonModel.Type.COACH
        val isMultipleSelected = maxSeats > 1

        if(!isTogetherNecessary && !isMultipleSelected) {
            params.displayLocations = false
            return params
        }

        params.displayLocations = true

        params.availableLocations.add(SeatsParams.Location.ANYHOW)

        //a lux wagon with three or more seats offers no location choice
        if (maxSeats < 3 || wagon.type != WagonModel.Type.LUX) {
            // Past the early return at least one of the two flags is true, so this chain always
            // adds an entry. The RESERVED 5-or-6 case is checked first, so a COACH with 5 seats
            // falls through to the multiple-and-together branch.
            if ((maxSeats == 5 || maxSeats == 6) && wagon.type == WagonModel.Type.RESERVED) {
                params.availableLocations.add(SeatsParams.Location.RESERVED_ONE_SECTION)
            } else if (!isMultipleSelected && isTogetherNecessary) {
                params.availableLocations.add(SeatsParams.Location.RESERVED_NOT_SIDE)
            } else if (isMultipleSelected && isTogetherNecessary) {
                params.availableLocations.add(SeatsParams.Location.RESERVED_NOT_SIDE)
                params.availableLocations.add(SeatsParams.Location.ONE_COMPARTMENT)
                params.availableLocations.add(SeatsParams.Location.RESERVED_ONE_SECTION)
            } else if (isMultipleSelected && !isTogetherNecessary) {
                params.availableLocations.add(SeatsParams.Location.ONE_COMPARTMENT)
            }
        }
        return params
    }

    private fun initStoreyOptions(params: SeatsParams, selectedWagon: WagonModel?): SeatsParams {
        // Adds to the list without clearing it and leaves displayStoreys unchanged for one-storey
        // wagons, so it relies on a freshly created SeatsParams.
        if(selectedWagon!!.isTwoStorey) {
            params.displayStoreys = true
            params.availableStoreys.add(SeatsParams.Storey.ANY)
            params.availableStoreys.add(SeatsParams.Storey.FIRST)
            params.availableStoreys.add(SeatsParams.Storey.SECOND)
        }
        return params
    }

    /**
     * Every combination added sums to maxSeats: 3 gives UPPER_3, LOWER_3, UPPER_2_LOWER_1 and
     * UPPER_1_LOWER_2 after ANY. Any other count, such as 0 or 5, leaves only ANY.
     */
    fun initLayersOptions(params: SeatsParams, wagon: WagonModel?, maxSeats: Int): SeatsParams {
        params.availableLayers.clear()

        // Early returns leave displayLayers untouched with an empty list.
        if(wagon!!.type == WagonModel.Type.SEDENTARY || wagon.type == WagonModel.Type.UNRESOLVED) {
            return params
        }

        //a lux wagon without free upper seats gets no layer options
        if(wagon.type == WagonModel.Type.LUX && wagon.passagesDetails != null && wagon.passagesDetails!!.freeUpperNotSide <= 0) {
            return params
        }

        // COACH wagons still get the layer list filled, but the layer control is hidden.
        params.displayLayers = wagon.type != WagonModel.Type.COACH
        params.availableLayers.add(SeatsParams.Layer.ANY)

        when(maxSeats) {
            1 -> {
                params.availableLayers.add(SeatsParams.Layer.UPPER_1)
                params.availableLayers.add(SeatsParams.Layer.LOWER_1)
            }
            2 -> {
                params.availableLayers.add(SeatsParams.Layer.UPPER_2)
                params.availableLayers.add(SeatsParams.Layer.LOWER_2)
                params.availableLayers.add(SeatsParams.Layer.UPPER_1_LOWER_1)
            }
            3 -> {
                params.availableLayers.add(SeatsParams.Layer.UPPER_3)
                params.availableLayers.add(SeatsParams.Layer.LOWER_3)
                params.availableLayers.add(SeatsParams.Layer.UPPER_2_LOWER_1)
                params.availableLayers.add(SeatsParams.Layer.UPPER_1_LOWER_2)
            }
            4 -> {
                params.availableLayers.add(SeatsParams.Layer.UPPER_4)
                params.availableLayers.add(SeatsParams.Layer.LOWER_4)
                params.availableLayers.add(SeatsParams.Layer.UPPER_3_LOWER_1)
                params.availableLayers.add(SeatsParams.Layer.UPPER_2_LOWER_2)
                params.availableLayers.add(SeatsParams.Layer.UPPER_1_LOWER_3)
            }
        }
        return params
    }

    private fun initGenderOptions(params: SeatsParams, selectedWagon: WagonModel?): SeatsParams {
        // A null wagon, null services or services lacking MF all skip gender options.
        if (selectedWagon?.services?.contains(WagonModel.Service.MF) != true) {
            //gender options are not displayed when there are no gender based passages
            return params
        }
        params.displayGenderOptions = true

        // Parsed as (size ?: 0) <= 0, so a null or empty passages list takes this branch.
        if (selectedWagon.passages?.size ?: 0 <= 0) {
            //display all options if there is no passages info
            params.availableGenderOptions.clear()
            params.availableGenderOptions.add(SeatsParams.GenderOption.ANY)
            params.availableGenderOptions.add(SeatsParams.GenderOption.MIXED)
            params.availableGenderOptions.add(SeatsParams.GenderOption.MALE)
            params.availableGenderOptions.add(SeatsParams.GenderOption.FEMALE)
            return params
        }

        // The list is not cleared first. MIXED, MALE and FEMALE are each inserted at most once,
        // while ENTIRE replaces the list with all four. Example: passages FEMALE then MALE give
        // [FEMALE]; MALE then goes to index 0 because size is below 2, giving [MALE, FEMALE]; ANY
        // is prepended after the loop.
        for (passage in selectedWagon.passages!!.filterNotNull()) {
            when(passage.type) {
                PassageModel.Type.ENTIRE -> {
                    params.availableGenderOptions.clear()
                    params.availableGenderOptions.add(SeatsParams.GenderOption.ANY)
                    params.availableGenderOptions.add(SeatsParams.GenderOption.MIXED)
                    params.availableGenderOptions.add(SeatsParams.GenderOption.MALE)
                    params.availableGenderOptions.add(SeatsParams.GenderOption.FEMALE)
                }
                PassageModel.Type.MIXED -> if (!params.availableGenderOptions.contains(SeatsParams.GenderOption.MIXED)) {
                    params.availableGenderOptions.add(minOf(1, params.availableGenderOptions.size), SeatsParams.GenderOption.MIXED)
                }
                PassageModel.Type.MALE -> if (!params.availableGenderOptions.contains(SeatsParams.GenderOption.MALE)) {
                    params.availableGenderOptions.add(if (params.availableGenderOptions.size < 2) 0 else 2, SeatsParams.GenderOption.MALE)
                }
                PassageModel.Type.FEMALE -> if (!params.availableGenderOptions.contains(SeatsParams.GenderOption.FEMALE)) {
                    params.availableGenderOptions.add(SeatsParams.GenderOption.FEMALE)
                }
                else -> {}
            }
            //all four options are present, nothing more to add
            if (params.availableGenderOptions.size == 4) {
                break
            }
        }

        // If no passage had a recognised type the list stays empty, ANY is not added and
        // displayGenderOptions is still true.
        if (params.availableGenderOptions.size >= 1 && !params.availableGenderOptions.contains(SeatsParams.GenderOption.ANY)) {
            params.availableGenderOptions.add(0, SeatsParams.GenderOption.ANY)
        }
        return params
    }
}
