/*
 * Works out the infant and child age limits for train travel by asking AgeTypeCalculationService
 * about each chosen trip and wagon, keeping the smallest value of each. The first method reads a
 * stream of paired trip and wagon arrays and checks either one segment index or every segment when
 * given -1. The second gets the limits for a direction alone, using new WagonModel objects. Both
 * return an Observable of a Pair holding the infant age first and the child age second.
 */
package com.evvotia.common.domain.commands.to50;

import android.util.Pair;

import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.common.domain.models.DirectionType;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.WagonModel;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;

public class AgeTypeCalculationCommand {

    public AgeTypeCalculationCommand(AgeTypeCalculationService ageTypeCalculationService) {
        this.ageTypeCalculationService = ageTypeCalculationService;
    }

    private final AgeTypeCalculationService ageTypeCalculationService;

    public Observable<Pair<Integer,Integer>> getInfantChildAgeObservable(
            Observable<Pair<TrainTripModel[],WagonModel[]>> singleTripObservable,
                                                                         final int segment) {
        // flatMap turns each emitted pair of arrays into a one-item Observable, so each upstream
        // emission yields one Pair of limits.
        return singleTripObservable.flatMap(new Func1<Pair<TrainTripModel[], WagonModel[]>, Observable<Pair<Integer, Integer>>>() {
            @Override
            public Observable<Pair<Integer, Integer>> call(final Pair<TrainTripModel[], WagonModel[]> result) {
                TrainTripModel[] tripModels = result.first;
                WagonModel[] wagonModels = result.second;
                // Both start at Integer.MAX_VALUE so that the first matching segment always wins
                // the minimum. If no index matches, for example empty arrays or a segment past the
                // end, both values stay MAX_VALUE.
                Integer infantAge = Integer.MAX_VALUE;
                Integer childAge = Integer.MAX_VALUE;
                for(int i =0 ;i<tripModels.length;i++) {
                    // segment == -1 means all segments are taken into account
                    if(i== segment || segment==-1){
                        TrainTripModel tripModel = tripModels[i];
                        // wagonModels is read with the same index as tripModels, so it must be at
                        // least as long for each index that is used.
                        WagonModel wagonModel = wagonModels[i];
                        Integer currentInfantAge = ageTypeCalculationService.getInfantAgeBefore(tripModel.getDirectionType(), wagonModel);
                        int currentChildAge = ageTypeCalculationService.getChildAgeBefore(tripModel.getDirectionType(), wagonModel);
                        // If the wagon has a passenger number limit model, the infant age from
                        // that limit replaces the one from getInfantAgeBefore. The child age is
                        // kept as it was.
                        if(wagonModel.getPassengersNumberLimitModel()!=null) {
                            currentInfantAge = ageTypeCalculationService.getInfantAge(
                                    wagonModel.getPassengersNumberLimitModel(),
                                    tripModel.getDirectionType());
                        }
                        // Example with segment -1: infant ages 5 and 2 and child ages 10 and 12
                        // give the Pair (2, 10).
                        infantAge = Math.min(infantAge,currentInfantAge);
                        childAge = Math.min(childAge,currentChildAge);
                    }
                }
                return Observable.just(new Pair<>(infantAge, childAge));
            }
        });
    }


    public Observable<Pair<Integer,Integer>> getInfantChildAgeObservable(
            final DirectionType directionType) {
        // fromCallable delays the service calls until subscription. No scheduler is set here, so
        // they run on the subscribing thread.
        return Observable.fromCallable(new Callable<Pair<Integer, Integer>>() {
            @Override
            public Pair<Integer, Integer> call() throws Exception {
                // Each call gets its own fresh WagonModel, so the result depends only on the
                // direction and a wagon's default state.
                Integer infantAge = ageTypeCalculationService.getInfantAgeBefore(directionType, new WagonModel());
                Integer childAge = ageTypeCalculationService.getChildAgeBefore(directionType, new WagonModel());
                return new Pair<>(infantAge, childAge);
            }
        });
    }
}
