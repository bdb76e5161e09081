/*
 * Works out infant and child age limits from the age type calculation service, returned as a Pair
 * with the infant limit first and the child limit second. One overload folds each incoming pair of
 * trip and wagon arrays into the tightest limits across all trips. The other reads the limits for
 * a single direction type in a deferred call.
 */
package com.evvotia.mticketing.domain.commands.to50;

import android.util.Pair;

import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.mticketing.domain.models.DirectionType;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;

public class AgeTypeCalculationCommand {
    private final AgeTypeCalculationService ageTypeCalculationService;


    public AgeTypeCalculationCommand(
            AgeTypeCalculationService ageTypeCalculationService
    ) {
        this.ageTypeCalculationService = ageTypeCalculationService;
    }

    public Observable<Pair<Integer, Integer>> getInfantChildAgeObservable(
            Observable<Pair<TrainTripModel[],WagonModel[]>> data
    ) {
        // Each emitted pair of arrays is reduced on its own into one Pair of limits.
        return data.flatMap(new Func1<Pair<TrainTripModel[], WagonModel[]>,
                Observable<Pair<Integer, Integer>>>() {
            @Override
            public Observable<Pair<Integer, Integer>> call(Pair<TrainTripModel[], WagonModel[]> pair) {
                TrainTripModel[] trainTrips = pair.first;
                WagonModel[] wagonModels = pair.second;
                Integer infantAgeBefore = Integer.MAX_VALUE;
                Integer childAgeBefore = infantAgeBefore;
                // The two arrays are walked in parallel by index, so the wagon at index i belongs
                // to trip i. wagonModels needs at least as many entries as trainTrips.
                for (int i = 0; i < trainTrips.length; i++) {
                    TrainTripModel trainTrip = trainTrips[i];
                    WagonModel wagonModel = wagonModels[i];
                    Integer infantAge = ageTypeCalculationService.getInfantAgeBefore(trainTrip.getDirectionType(), wagonModel);
                    Integer childAge = ageTypeCalculationService.getChildAgeBefore(trainTrip.getDirectionType(), wagonModel);
                    // When the wagon carries a passenger number limit model, the infant age comes
                    // from that model and replaces the value read for the direction and wagon. The
                    // child age is never overridden.
                    if (wagonModel.getPassengersNumberLimitModel() != null) {
                        infantAge = ageTypeCalculationService.getInfantAge(wagonModel.getPassengersNumberLimitModel(), trainTrip.getDirectionType());
                    }
                    // Both limits start at Integer.MAX_VALUE and keep the smallest value seen, so
                    // child ages 10 and 12 give 10. Empty arrays leave both limits at
                    // Integer.MAX_VALUE.
                    childAgeBefore = Math.min(childAgeBefore, childAge);
                    infantAgeBefore = Math.min(infantAgeBefore, infantAge);
                }
                return Observable.just(new Pair<>(infantAgeBefore, childAgeBefore));
            }
        });
    }

    /**
     * Passes false as the service's second argument for both limits and reads no wagon data.
     */
    public Observable<Pair<Integer, Integer>> getInfantChildAgeObservable(final DirectionType directionType) {

        return Observable.fromCallable(new Callable<Pair<Integer, Integer>>() {
            @Override
            public Pair<Integer, Integer> call() throws Exception {
                Integer infantAgeBefore = ageTypeCalculationService.getInfantAgeBefore(directionType,
                        false);
                Integer childAgeBefore = ageTypeCalculationService.getChildAgeBefore(directionType,
                        false);
                return new Pair<>(infantAgeBefore, childAgeBefore);
            }
        });

    }

}
