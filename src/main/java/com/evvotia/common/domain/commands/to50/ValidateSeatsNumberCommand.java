/*
 * Decides whether a wagon's passages fit its seat range. When the range service has no range for
 * the wagon, it counts as valid; otherwise the validation service checks the passages against the
 * range's whole-wagon maximum. The same logic is offered as a deferred Observable and as a direct
 * call.
 */
package com.evvotia.common.domain.commands.to50;

import com.evvotia.common.data.services.common.to50.WagonSeatsRangeService;
import com.evvotia.common.data.services.validation.to50.ValidationService;
import com.evvotia.common.domain.models.to50.WagonModel;

import java.util.concurrent.Callable;

import rx.Observable;

public class ValidateSeatsNumberCommand {
    private final ValidationService mUfsValidationService;
    private final WagonSeatsRangeService mWagonSeatsRangeService;

    public ValidateSeatsNumberCommand(ValidationService ufsValidationService, WagonSeatsRangeService wagonSeatsRangeService) {
        mUfsValidationService = ufsValidationService;
        mWagonSeatsRangeService = wagonSeatsRangeService;
    }

    public Observable<Boolean> getValidateSeatNumberObservable(final WagonModel wagonModel) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (mWagonSeatsRangeService.getSeatsRange(wagonModel) == null) {
                    return Boolean.TRUE;
                } else {
                    // The range is fetched a second time here, so the service must return a
                    // non-null range again for the same wagon.
                    return mUfsValidationService.validateAvailableSeatNumbers(wagonModel.getPassages(), mWagonSeatsRangeService.getSeatsRange(wagonModel).wholeWagon.getMax());
                }
            }
        });
    }

    /**
     * Runs on the caller's thread; any exception is thrown directly instead of being emitted as an
     * error.
     */
    public Boolean getValidateSeatNumber(WagonModel wagonModel) {
        if (mWagonSeatsRangeService.getSeatsRange(wagonModel) == null) {
            return Boolean.TRUE;
        } else {
            return mUfsValidationService.validateAvailableSeatNumbers(wagonModel.getPassages(), mWagonSeatsRangeService.getSeatsRange(wagonModel).wholeWagon.getMax());
        }
    }
}
