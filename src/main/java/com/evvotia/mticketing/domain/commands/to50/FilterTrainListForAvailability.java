/*
 * Checks train search results on a two-segment trip so that trains on one segment fit in time with
 * the other segment, and narrows them where needed. As an RxJava Func1, call receives the result
 * list, may change it in place, and returns an Observable emitting that same list.
 * currentSegmentId chooses the check. For 0, it keeps trains arriving before a pivot date taken
 * from segment 1. For 1, it keeps trains departing after the arrival of the trip chosen on segment
 * 0. For -1, it compares both result sets and throws if they cannot be combined.
 */
package com.evvotia.mticketing.domain.commands.to50;

import android.content.res.Resources;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.data.services.common.to50.TrainsService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.services.web.WebServiceException;
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel;
import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;
import rx.functions.Func1;

/**
 * Команда, позволяющая фильтровать поезда на доступность с точки зрения указанной заранее даты
 */

public class FilterTrainListForAvailability implements Func1<List<TrainSearchResultModel>, Observable<List<TrainSearchResultModel>>> {
    private final UserSearchParamsService userSearchParamsService;
    private final TrainsService trainsService;
    /**
     * Only 0, 1 and -1 have a branch; any other value returns the list unchanged.
     */
    private final int currentSegmentId;
    private final Resources res;
    private final boolean isEditRoute;
    /**
     * Compared only in the segment 1 branch, against the result's adult count.
     */
    private final int passCnt;

    public FilterTrainListForAvailability(UserSearchParamsService userSearchParamsService,
                                          TrainsService trainsService,
                                          int currentSegmentId,
                                          Resources res,
                                          boolean isEditRoute,
                                          int passCnt) {
        this.userSearchParamsService = userSearchParamsService;
        this.trainsService = trainsService;
        this.currentSegmentId = currentSegmentId;
        this.res = res;
        this.isEditRoute = isEditRoute;
        this.passCnt = passCnt;
    }

    @Override
    public Observable<List<TrainSearchResultModel>> call(List<TrainSearchResultModel> trainsList) {

        // Without either service no dates can be looked up, so the input passes through untouched.
        if (trainsService == null
        || userSearchParamsService == null) {
            return Observable.just(trainsList);
        }

        int segmentsCount = userSearchParamsService.getSegmentsCount();

        // The checks apply only to a trip of exactly two segments; one segment or three or more
        // return the list as is.
        if (segmentsCount != 2) {
            return Observable.just(trainsList);
        }

        switch(currentSegmentId) {
            case(0):
                // Filtering runs only when exactly one result model is present; any other size is
                // left untouched.
                if (trainsList.size() == 1) {
                    TrainTripModel currentSegmentTrainTripModel = null;
                    SimpleTrainSearchCriteriaModel trainSearchCriteriaModel = null;

                    // Lookup failures are swallowed, leaving the nulls in place, so the pivot
                    // falls back to the next source or stays null.
                    try {
                        TrainTripModel selectedTrainTrip = userSearchParamsService.getSelectedTrainTrip(1, isEditRoute);
                        trainSearchCriteriaModel = userSearchParamsService.getTrainSearchParams(1, isEditRoute);
                        currentSegmentTrainTripModel = selectedTrainTrip;
                    } catch (Exception e) {/* NOP*/}

                    // Pivot order: the start date of the trip already chosen on segment 1;
                    // otherwise the latest start date the service finds for segment 1's saved
                    // search criteria; otherwise null.
                    Date datePivot = currentSegmentTrainTripModel != null
                            ? currentSegmentTrainTripModel.getStartDate()
                            : trainSearchCriteriaModel == null ? null
                            : trainsService.getMaxStartDateBySegmentId(1,
                            trainSearchCriteriaModel.getStartCity(),
                            trainSearchCriteriaModel.getEndCity(),
                            trainSearchCriteriaModel.getStartCityCode(),
                            trainSearchCriteriaModel.getEndCityCode(),
                            new DateTime(trainSearchCriteriaModel.getStartDate()),
                            isEditRoute);

                    // With no pivot, the list is returned unfiltered.
                    if (datePivot != null) {
                        TrainSearchResultModel trainSearchResultModel = trainsList.get(0);

                        // The same list object is emptied here and refilled below, so callers keep
                        // their reference. If a throw comes before the refill, that list stays
                        // empty.
                        trainsList.clear();

                        if (trainSearchResultModel != null) {
                            List<TrainTripModel> trains = trainSearchResultModel.getTrainList();
                            List<TrainTripModel> trainsFiltered = new ArrayList<>();
                            for (TrainTripModel trainTrip : trains) {
                                // The comparison is strict. With a pivot of 18:00, a train ending
                                // at 17:59 is kept and one ending at 18:00 is dropped.
                                if (trainTrip.getEndDate().before(datePivot)) {
                                    trainsFiltered.add(trainTrip);
                                }
                            }

                            // The original train list is emptied and then replaced by the filtered
                            // copy.
                            trains.clear();
                            trainSearchResultModel.setTrainList(trainsFiltered);


                            // If no train fits, a WebServiceException carrying the localized
                            // departure-before-arrival text is thrown instead of returning an
                            // empty result.
                            if (trainsFiltered.size() == 0) {
                                throw new WebServiceException(new Throwable(res.getString(R.string.departure_before_arrival_trains)));
                            }
                        }

                        trainsList.add(trainSearchResultModel);
                    }
                }
                break;
            case(1):
                if (trainsList.size() == 1) {
                    TrainTripModel currentSegmentTrainTripModel = null;
                    try {
                        // Unlike segment 0, there is no fallback to search criteria. The pivot
                        // comes only from a trip already chosen on segment 0.
                        currentSegmentTrainTripModel = userSearchParamsService.getSelectedTrainTrip(0, isEditRoute);
                    } catch (Exception e) {/* NOP*/}

                    Date datePivot = currentSegmentTrainTripModel != null ? currentSegmentTrainTripModel.getEndDate() : null;

                    if (datePivot != null) {
                        TrainSearchResultModel trainSearchResultModel = trainsList.get(0);

                        trainsList.clear();

                        if (trainSearchResultModel != null) {
                            List<TrainTripModel> trains = trainSearchResultModel.getTrainList();
                            List<TrainTripModel> trainsFiltered = new ArrayList<>();
                            for (TrainTripModel trainTrip : trains) {
                                // The comparison is strict. A train leaving exactly when the
                                // segment 0 train arrives is dropped.
                                if (trainTrip.getStartDate().after(datePivot)) {
                                    trainsFiltered.add(trainTrip);
                                }
                            }

                            trains.clear();
                            trainSearchResultModel.setTrainList(trainsFiltered);

                            // When the adult count differs from the passenger count given to the
                            // constructor, lastUpdate is reset to 0.
                            if (trainSearchResultModel.getAdultCount() != passCnt) {
                                trainSearchResultModel.setLastUpdate(0L);
                            }

                            if (trainsFiltered.size() == 0) {
                                throw new WebServiceException(new Throwable(res.getString(R.string.departure_before_arrival_trains)));
                            }
                        }

                        trainsList.add(trainSearchResultModel);
                    }
                }
                break;
            case(-1):
                // Both results are needed, so this runs only when the list holds two models,
                // forward at index 0 and back at index 1.
                if (segmentsCount == trainsList.size()) {

                    TrainSearchResultModel trainSearchResultModelForward = trainsList.get(0);

                    // Earliest arrival among the forward trains, or null if the forward model is
                    // null.
                    Date dateArriveNotAfter = trainSearchResultModelForward != null ? trainsService.getMinEndDateFromTrainList(trainSearchResultModelForward.getTrainList()) : null;


                    TrainSearchResultModel trainSearchResultModelBack = trainsList.get(1);

                    // Latest departure among the return trains, or null if the return model is
                    // null.
                    Date dateDepartNotBefore = trainSearchResultModelBack != null ? trainsService.getMaxStartDateFromTrainList(trainSearchResultModelBack.getTrainList()) : null;

                    // Throws only if even the earliest arrival comes after the latest departure,
                    // so no pair of trains can work. For example, arrival 20:00 against departure
                    // 19:00 throws, while equal times do not.
                    if (dateArriveNotAfter != null
                            && dateDepartNotBefore != null
                            && dateArriveNotAfter.after(dateDepartNotBefore)) {
                        throw new WebServiceException(new Throwable(res.getString(R.string.departure_before_arrival_trains)));
                    }
                }
                break;
        }

        // Returns the same list instance, filtered or unchanged.
        return Observable.just(trainsList);

    }
}
