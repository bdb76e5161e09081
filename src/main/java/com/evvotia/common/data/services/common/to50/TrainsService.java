/*
 * Finds the latest start date or the earliest end date among train trips, taken either from a
 * supplied list or from the train cache entry for one search segment. The segment variant first
 * checks the index against the segment count held by the injected UserSearchParamsService, then
 * looks up TrainCacheService by stations, countries, date, segment and child count.
 */
package com.evvotia.common.data.services.common.to50;

import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.domain.models.to50.TrainSearchResultModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.model.common.TrainCacheService;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class TrainsService {

  private final UserSearchParamsService userSearchParamsService;

  public TrainsService(final UserSearchParamsService userSearchParamsService) {
    this.userSearchParamsService = userSearchParamsService;
  }

  public Date getMaxStartDateBySegmentId(final int segmentIndex,
                                         final String arrivalStation,
                                         final String departureStation,
                                         final String countryDepartureStation,
                                         final String countryArrivalStation,
                                         final DateTime departureDate,
                                         final int withChildCount) {
    Date maxStartDate = null;
    // An out-of-range index returns null without a cache lookup, and a cache miss also gives null.
    if (segmentIndex < userSearchParamsService.getSegmentsCount()) {
      final TrainSearchResultModel trainSearchResultModel =
              TrainCacheService.INSTANCE.get(arrivalStation, departureStation, countryDepartureStation,
                      countryArrivalStation, departureDate, segmentIndex, withChildCount);
      if (trainSearchResultModel != null) {
        // Each cached train needs a non-null start date; strict after() keeps the first of several
        // equal dates.
        for (final TrainTripModel train : trainSearchResultModel.getTrainList()) {
          if ((maxStartDate == null) || (train.getStartDate().after(maxStartDate))) {
            maxStartDate = train.getStartDate();
          }
        }
      }
    }

    return maxStartDate;
  }

  /**
   * A null or empty list yields null, and each train needs a start date.
   */
  public Date getMaxStartDateFromTrainList(final List<TrainTripModel> trainList) {
    Date maxStartDate = null;
    if (trainList != null) {
      for (final TrainTripModel train : trainList) {
        if ((maxStartDate == null) || (train.getStartDate().after(maxStartDate))) {
          maxStartDate = train.getStartDate();
        }
      }
    }

    return maxStartDate;
  }

  /**
   * Mirrors the max search: it returns the earliest end date, keeps the first one on ties, and
   * gives null for a null or empty list.
   */
  public Date getMinEndDateFromTrainList(final List<TrainTripModel> trainList) {
    Date minEndDate = null;
    if (trainList != null) {
      for (final TrainTripModel train : trainList) {
        if ((minEndDate == null) || (train.getEndDate().before(minEndDate))) {
          minEndDate = train.getEndDate();
        }
      }
    }

    return minEndDate;
  }

}
