/*
 * Checks seat numbers for one wagon inside a lazy Observable. When the seats range service gives
 * no range for the wagon, the result is true. Otherwise the wagon's passages are validated against
 * the maximum of its whole-wagon seat range.
 */
package com.evvotia.mticketing.domain.commands.to50;

import com.evvotia.mticketing.data.services.common.to50.WagonSeatsRangeService;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.domain.models.to50.WagonModel;

import java.util.concurrent.Callable;

import rx.Observable;

public class ValidateSeatsNumberCommand {
    private final ValidationService mUfsValidationService;
    private final WagonSeatsRangeService mWagonSeatsRangeService;

    public ValidateSeatsNumberCommand(ValidationService mUfsValidationService, WagonSeatsRangeService mWagonSeatsRangeService) {
        this.mUfsValidationService = mUfsValidationService;
        this.mWagonSeatsRangeService = mWagonSeatsRangeService;
    }

    public Observable<Boolean> getValidateSeatNumberObservable(final WagonModel wagonModel){
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Having no range means there is nothing to validate against, so the wagon passes.
                if (mWagonSeatsRangeService.getSeatsRange(wagonModel) == null)
                    return true;
                return mUfsValidationService.validateAvailableSeatNumbers(
                        wagonModel.getPassages(),
                        mWagonSeatsRangeService.getSeatsRange(wagonModel).wholeWagon.getMax()
                );
            }
        });
    }
}
